/*
 * Validator that checks whether the current user holds a given permission item on the
 * "tsrbs_synadminorg_view" entity within the "tsrsc" app. If not, it attaches an error message to
 * the first data entity.
 */
package kd.tsc.tsrsc.opplugin.home;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.hr.hbp.opplugin.validator.HRDataBaseValidator;

/**
 * @Description: “租户组织主数据对接”查询权限校验
 */
public class SelectRootAdminOrgValidator extends HRDataBaseValidator {

    public static final String TSRBS_SYNADMINORG_VIEW = "tsrbs_synadminorg_view";

    @Override
    public void validate() {
        super.validate();
        // 当前登录人
        long userId = RequestContext.get().getCurrUserId();
        // 组织主数据对接视图（tsrbs_synadminorg_view）查询权限
        boolean permission = PermissionServiceHelper
                .checkPermission(userId,"tsrsc",TSRBS_SYNADMINORG_VIEW,"47150e89000000ac");
        // 校验不通过
        if (!permission){
            // The permission depends only on the current user, so it is checked once and reported
            // against the first entity however many entities the operation has.
            this.addErrorMessage(getDataEntities()[0], ResManager.loadKDString("无\"租户组织主数据对接\"查询权限， 请联系管理员。"
                    , "SelectRootAdminOrgValidator_0", "tsc-tsrsc-opplugin"));
        }
    }
}
