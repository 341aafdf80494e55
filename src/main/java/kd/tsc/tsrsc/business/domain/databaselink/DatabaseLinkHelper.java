/*
 * Singleton helper for the tsrsc_tenant entity. isApiKeyExit tells whether any tenant the query
 * returns, other than the one with the given pk, holds the same API key. Both sides go through
 * decryptData first. Encrypted keys, whose ciphertexts differ because of the random IV, and keys
 * kept as plain text therefore compare by their plain value.
 */
package kd.tsc.tsrsc.business.domain.databaselink;

import java.util.Arrays;
import java.util.Objects;

import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tsrbd.common.utils.PermissionServiceUtils;

/**
 * @Description 租户连接配置帮助类
 */
public class DatabaseLinkHelper {
    /**
     * 租户连接配置实体
     */
    public static final String TENANT_ENTITY = "tsrsc_tenant";
    private static final DatabaseLinkHelper INSTANCE = new DatabaseLinkHelper();

    public static DatabaseLinkHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 其他租户是否已有该API Key；保存时已加密，故解密后比较
     */
    public boolean isApiKeyExit(Long pk, String apiKey) {
        String plainKey = PermissionServiceUtils.decryptData(apiKey);
        return Arrays.stream(new HRBaseServiceHelper(TENANT_ENTITY).query())
                .filter(tenant -> !Objects.equals(tenant.getPkValue(), pk))
                .anyMatch(tenant -> plainKey.equals(PermissionServiceUtils.decryptData(tenant.getString("apikey"))));
    }
}
