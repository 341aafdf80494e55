/*
 * Runs a few sample records through the operation plug-ins and prints what comes back. Two
 * candidates go through AppFileOp's applyoffer, applyemp and delete. Two tenants that share one
 * API key are saved. The admin-org query is run as a granted user and as an ungranted one, and a
 * guide picture is opened from the home form. Each operation returns its validators' messages
 * through Platform.runOperation, and print() reduces these to "passed" or the joined texts.
 */
import java.util.Date;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Image;
import kd.bos.host.FormView;
import kd.bos.host.Platform;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tsrsc.business.domain.databaselink.DatabaseLinkHelper;
import kd.tsc.tsrsc.opplugin.appfile.AppFileOp;
import kd.tsc.tsrsc.opplugin.home.InitOperationTipPlugin;
import kd.tsc.tsrsc.opplugin.home.SelectRootAdminOrgOp;
import kd.tsc.tsrsc.opplugin.home.TsrscTenantSaveOp;

/**
 * 示例：扮演平台，在几条样例数据上运行各作业并打印结果
 */
public class Example {
    public static void main(String[] args) {
        // 候选人：1 无offer，2 有offer（状态1010010）
        DynamicObject fresh = record("id", 1L);
        DynamicObject offered = record("id", 2L);
        offered.set("offer", record("status", record("id", 1010010L)));
        HRBaseServiceHelper appFiles = new HRBaseServiceHelper("tsrsc_appfile_viewmabr");
        // Both candidates are stored before any operation runs, so the isdelete read-back at the
        // end finds record 1. For an id never stored, queryOne gives null, and getString on that
        // null would throw.
        appFiles.update(new DynamicObject[] {fresh, offered});
        for (String operateKey : new String[] {"applyoffer", "applyemp", "delete"}) {
            for (DynamicObject candidate : new DynamicObject[] {offered, fresh}) {
                print(operateKey + ", candidate " + candidate.getPkValue(),
                        Platform.runOperation("tsrsc_appfile", operateKey, new AppFileOp(), candidate));
            }
        }
        System.out.println("candidate 1 isdelete: " + appFiles.queryOne(1L).getString("isdelete"));

        // 租户：两个租户使用同一API Key
        for (long id : new long[] {11L, 12L}) {
            // Both tenants carry "key-123", so the duplicate-key check is expected to refuse
            // tenant 12, and a refused save is never written. Tenant 11 is created now, so the
            // read-back below prints its key encrypted: Base64 text that changes from run to run
            // because of the random IV.
            DynamicObject tenant = record("id", id);
            tenant.set("name", "tenant " + id);
            tenant.set("apikey", "key-123");
            tenant.set("serviceprgnum", "SP-01");
            tenant.set("partner", "mysql");
            tenant.set("linkconfig", record("database_type", "MySQL"));
            tenant.set("createtime", new Date());
            print("save tenant " + id, Platform.runOperation(DatabaseLinkHelper.TENANT_ENTITY, "save",
                    new TsrscTenantSaveOp(), tenant));
        }
        System.out.println("tenant 11 stored apikey: " + new HRBaseServiceHelper(DatabaseLinkHelper.TENANT_ENTITY)
                .queryOne(11L).getString("apikey"));

        // 组织主数据对接查询权限：用户100已授权，用户200未授权
        PermissionServiceHelper.grant(100L, "tsrsc", "tsrbs_synadminorg_view", "47150e89000000ac");
        for (long userId : new long[] {100L, 200L}) {
            // The current user is switched before each run, and that alone makes the two runs
            // differ. After the loop, user 200 stays current.
            RequestContext.get().setCurrUserId(userId);
            print("query admin org, user " + userId, Platform.runOperation("tsrbs_synadminorg_view", "query",
                    new SelectRootAdminOrgOp(), new DynamicObject()));
        }

        // 引导图片
        FormView home = new FormView(new FormShowParameter(), new InitOperationTipPlugin());
        home.invokeOperation("rcgyy_tenant01_1529_747");
        // get(0) needs the operation to have opened a form. A key that opens none, as "save" does
        // in InitOperationTipPluginTest, leaves the list empty, and get(0) then throws
        // IndexOutOfBoundsException.
        Image image = home.getShownForms().get(0).getControl("imageap");
        System.out.println("guide rcgyy_tenant01_1529_747 shows: " + image.getUrl());
    }

    private static DynamicObject record(String name, Object value) {
        DynamicObject record = new DynamicObject();
        record.set(name, value);
        return record;
    }

    private static void print(String what, List<String> messages) {
        System.out.println(what + ": " + (messages.isEmpty() ? "passed" : String.join(" ", messages)));
    }
}
