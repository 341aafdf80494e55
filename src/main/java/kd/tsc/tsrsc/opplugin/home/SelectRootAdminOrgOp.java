/*
 * Query operation plug-in that keeps the base plug-in's validators and adds
 * SelectRootAdminOrgValidator, whose messages stop the query.
 */
package kd.tsc.tsrsc.opplugin.home;

import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.hr.hbp.opplugin.web.HRDataBaseOp;

/**
 * @Description “租户组织主数据对接”查询操作插件
 */
public class SelectRootAdminOrgOp extends HRDataBaseOp {
    @Override
    public void onAddValidators(AddValidatorsEventArgs args) {
        super.onAddValidators(args);
        args.addValidator(new SelectRootAdminOrgValidator());
    }
}
