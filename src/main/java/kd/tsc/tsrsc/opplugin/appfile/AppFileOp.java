/*
 * Operation plugin for the application-file record that registers AppFileValidator and asks the
 * framework to load the offer, offer letter, induction status and delete-flag fields that the
 * validator and the delete step read. It turns the delete operation into a flag update saved
 * through a helper.
 */
package kd.tsc.tsrsc.opplugin.appfile;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;
import kd.tsc.tsrsc.opplugin.appfile.validator.AppFileValidator;

/**
 * @Description 申请档案单操作插件
 */
public class AppFileOp extends HRDataBaseOp {
    @Override
    public void onAddValidators(AddValidatorsEventArgs args) {
        super.onAddValidators(args);
        args.addValidator(new AppFileValidator());
    }

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs args) {
        super.onPreparePropertys(args);
        // 获取offer以及入职状态，校验下需要
        args.getFieldKeys().add("offer");
        args.getFieldKeys().add("offerletter");
        // Added so the validator's delete check can read the induction status straight from the
        // loaded entity without querying again.
        args.getFieldKeys().add("inductioninfo.inductionstatus");
        args.getFieldKeys().add("isdelete");
    }

    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs args) {
        super.beginOperationTransaction(args);
        String operationKey = args.getOperationKey();
        if (HRStringUtils.equals(operationKey, "delete")) {
            DynamicObject[] dataEntities = args.getDataEntities();
            Arrays.stream(dataEntities).forEach(dataEntity -> {
                // 删除只做标记，不物理删除
                dataEntity.set("isdelete", "1");
            });
            // Every entity in the operation gets the flag, not just the first, and all of them are
            // saved in one update call through the helper for "tsrsc_appfile_viewmabr".
            HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("tsrsc_appfile_viewmabr");
            serviceHelper.update(dataEntities);
        }
    }
}
