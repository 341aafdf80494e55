/*
 * Save operation for the tenant connection record that registers TsrscTenantValidator. Inside the
 * transaction it rewrites the first entity's API key depending on when that record was created.
 */
package kd.tsc.tsrsc.opplugin.home;

import java.util.Calendar;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.hr.hbp.opplugin.web.HRCoreBaseBillOp;
import kd.tsc.tsrbd.common.utils.PermissionServiceUtils;
import kd.tsc.tsrsc.opplugin.home.validator.TsrscTenantValidator;

/**
 * @Description 租户连接配置保存调整操作
 */
public class TsrscTenantSaveOp extends HRCoreBaseBillOp {
    public void onAddValidators(AddValidatorsEventArgs addValidatorsEventArgs) {
        addValidatorsEventArgs.addValidator(new TsrscTenantValidator());
    }

    public void beginOperationTransaction(BeginOperationTransactionArgs args) {
        // Only the first entity's key is rewritten, matching the validator, which also checks only
        // the first entity.
        DynamicObject dy = args.getDataEntities()[0];
        Date createTime = dy.getDate("createtime");
        Calendar calendar = Calendar.getInstance();
        // The cutoff is 30 September 2024 at the current time of day.
        calendar.set(Calendar.YEAR, 2024);
        calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 30);
        Date fixedDate = calendar.getTime();
        String apiKey = dy.getString("apikey");
        // Records created after the cutoff get their key decrypted and then encrypted again
        // through PermissionServiceUtils. Records created on or before the cutoff keep the stored
        // value unchanged.
        if (createTime.compareTo(fixedDate) > 0) {
            dy.set("apikey", PermissionServiceUtils.encryptData(PermissionServiceUtils.decryptData(apiKey)));
        } else {
            dy.set("apikey", apiKey);
        }
    }
}
