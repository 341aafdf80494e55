/*
 * Grants user 7 the admin-org query permission item and runs the query through
 * SelectRootAdminOrgOp as user 7 and as user 8. User 7 must pass, and user 8 must get exactly the
 * permission refusal.
 */
package kd.tsc.tsrsc.opplugin.home;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.Platform;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class SelectRootAdminOrgOpTest {
    @Test
    void onlyAUserGrantedTheQueryItemPasses() {
        PermissionServiceHelper.grant(7L, "tsrsc", "tsrbs_synadminorg_view", "47150e89000000ac");
        assertEquals(List.of(), queryAs(7L));
        // User 8 was never granted anything, so the refusal is the only message expected.
        assertEquals(List.of("无\"租户组织主数据对接\"查询权限， 请联系管理员。"), queryAs(8L));
    }

    private static List<String> queryAs(long userId) {
        RequestContext.get().setCurrUserId(userId);
        return Platform.runOperation("tsrbs_synadminorg_view", "query", new SelectRootAdminOrgOp(), new DynamicObject());
    }
}
