/*
 * Tests TsrscTenantSaveOp's "save" through Platform.runOperation. A passing save encrypts the API
 * key only for a tenant with a later creation date. A key held by another tenant is refused, and
 * an empty name or a partner that differs from the link type each give one message. Platform
 * writes only saves that pass, and stored() reads the key back from the tsrsc_tenant store.
 */
package kd.tsc.tsrsc.opplugin.home;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.Platform;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tsrbd.common.utils.PermissionServiceUtils;
import kd.tsc.tsrsc.business.domain.databaselink.DatabaseLinkHelper;

class TsrscTenantSaveOpTest {
    @Test
    void cleanSaveEncryptsTheKeyOfANewTenantOnly() {
        assertEquals(List.of(), save(tenant(1L, "key-new", "2024-10-01")));
        String stored = stored(1L);
        // The stored key cannot be compared with a fixed ciphertext because the IV is random. The
        // test instead checks that it differs from the plain key and decrypts back to it.
        assertNotEquals("key-new", stored);
        assertEquals("key-new", PermissionServiceUtils.decryptData(stored));
        assertEquals(List.of(), save(tenant(2L, "key-old", "2024-09-29")));
        // The older tenant keeps its key as typed. decryptData would return such a value unchanged
        // as well.
        assertEquals("key-old", stored(2L));
    }

    @Test
    void anApiKeyHeldByAnotherTenantIsRefused() {
        assertEquals(List.of(), save(tenant(3L, "key-dup", "2025-01-01")));
        // Tenant 4 is refused and therefore never written. Saving tenant 3 again with its own key
        // passes, because the duplicate check leaves out the tenant's own record.
        assertEquals(List.of("API Key值已存在，请确认后输入。"), save(tenant(4L, "key-dup", "2025-01-01")));
        assertEquals(List.of(), save(tenant(3L, "key-dup", "2025-01-01")));
    }

    @Test
    void anEmptyNameAndAnotherPartnerEachGiveTheirMessage() {
        DynamicObject unnamed = tenant(5L, "key-5", "2025-01-01");
        unnamed.set("name", "");
        // Apart from the one change, each fixture is valid, so exactly one message is expected.
        assertEquals(List.of("请输入租户名称。"), save(unnamed));
        DynamicObject oracle = tenant(6L, "key-6", "2025-01-01");
        oracle.set("partner", "oracle");
        assertEquals(List.of("生态伙伴需与连接配置的连接类型保持一致。"), save(oracle));
    }

    private static List<String> save(DynamicObject tenant) {
        return Platform.runOperation(DatabaseLinkHelper.TENANT_ENTITY, "save", new TsrscTenantSaveOp(), tenant);
    }

    private static String stored(long id) {
        return new HRBaseServiceHelper(DatabaseLinkHelper.TENANT_ENTITY).queryOne(id).getString("apikey");
    }

    /** A tenant whose partner "mysql" matches its link config's "MySQL". */
    private static DynamicObject tenant(long id, String apiKey, String created) {
        DynamicObject linkConfig = new DynamicObject();
        linkConfig.set("database_type", "MySQL");
        DynamicObject tenant = new DynamicObject();
        tenant.set("id", id);
        tenant.set("name", "tenant " + id);
        tenant.set("apikey", apiKey);
        tenant.set("serviceprgnum", "SP-01");
        tenant.set("partner", "mysql");
        tenant.set("linkconfig", linkConfig);
        // java.sql.Date.valueOf parses the yyyy-MM-dd text, and the value still reads as a
        // java.util.Date through getDate.
        tenant.set("createtime", Date.valueOf(created));
        return tenant;
    }
}
