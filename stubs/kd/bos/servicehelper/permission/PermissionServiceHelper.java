// Stand-in for the platform (see README): a user holds only what was granted to it.
package kd.bos.servicehelper.permission;

import java.util.HashSet;
import java.util.Set;

public class PermissionServiceHelper {
    private static final Set<String> GRANTS = new HashSet<>();

    public static void grant(long userId, String appId, String entityNum, String permItemId) {
        GRANTS.add(String.join("/", String.valueOf(userId), appId, entityNum, permItemId));
    }

    public static boolean checkPermission(long userId, String appId, String entityNum, String permItemId) {
        return GRANTS.contains(String.join("/", String.valueOf(userId), appId, entityNum, permItemId));
    }
}
