/*
 * Validator for the tenant record that runs three checks in order on the first data entity:
 * required fields, API key uniqueness through DatabaseLinkHelper, and a match between the partner
 * and the linked configuration's database type. Each check runs even when an earlier one has
 * already added an error, so one save can collect several messages.
 */
package kd.tsc.tsrsc.opplugin.home.validator;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.validator.HRCoreBaseBillValidator;
import kd.tsc.tsrsc.business.domain.databaselink.DatabaseLinkHelper;

/**
 * @Description 租户
 */
public class TsrscTenantValidator extends HRCoreBaseBillValidator {
    @Override
    public void validate() {
        super.validate();
        // Only the first entity is validated, in the same way that TsrscTenantSaveOp rewrites only
        // the first entity.
        ExtendedDataEntity dataEntity = this.getDataEntities()[0];
        //必录校验
        mustInputValidator(dataEntity);
        //apikey存在校验
        isExistValidator(dataEntity);
        //生态伙伴，连接配置一致校验
        isConsistentValidator(dataEntity);


    }

    /**
     * 必录校验
     */
    private void mustInputValidator(ExtendedDataEntity dataEntity) {
        //租户名称
        String tenantName = dataEntity.getValue("name").toString();
        if (HRStringUtils.isEmpty(tenantName)) {
            this.addErrorMessage(dataEntity, ResManager.loadKDString("请输入租户名称。", "TsrscTenantValidator_1", "tsc-tsrsc-opplugin"));
        }
        //APIKey
        String apiKey = dataEntity.getValue("apikey").toString();
        if (HRStringUtils.isEmpty(apiKey)) {
            this.addErrorMessage(dataEntity, ResManager.loadKDString("请输入APIKey。", "TsrscTenantValidator_2", "tsc-tsrsc-opplugin"));
        }
        //连接配置
        String linkConfig = Objects.toString(dataEntity.getValue("linkconfig"), null);
        if (HRStringUtils.isEmpty(linkConfig)) {
            this.addErrorMessage(dataEntity, ResManager.loadKDString("请输入连接配置。", "TsrscTenantValidator_3", "tsc-tsrsc-opplugin"));
        }
        //服务流程编码
        String serviceprgNum = dataEntity.getValue("serviceprgnum").toString();
        if (HRStringUtils.isEmpty(serviceprgNum)) {
            this.addErrorMessage(dataEntity, ResManager.loadKDString("请输入服务流程编码。", "TsrscTenantValidator_4", "tsc-tsrsc-opplugin"));
        }
    }

    /**
     * apikey存在校验
     */
    private void isExistValidator(ExtendedDataEntity dataEntity) {
        String apiKey = dataEntity.getValue("apikey").toString();
        // The primary key is cast to Long, so it must hold a Long for this cast to succeed. It is
        // passed with the key to DatabaseLinkHelper.isApiKeyExit, and a true result adds the
        // error.
        Long pkValue = (Long) dataEntity.getDataEntity().getPkValue();
        if (DatabaseLinkHelper.getInstance().isApiKeyExit(pkValue, apiKey)) {
            this.addErrorMessage(dataEntity, ResManager.loadKDString("API Key值已存在，请确认后输入。","TsrscTenantValidator_5", "tsc-tsrsc-opplugin"));
        }
    }

    /**
     * 生态伙伴，连接配置一致校验
     */
    private void isConsistentValidator(ExtendedDataEntity dataEntity) {
        //生态伙伴
        String partner = dataEntity.getValue("partner").toString();
        //连接配置
        DynamicObject linkConfig = (DynamicObject) dataEntity.getValue("linkconfig");
        // 未录入连接配置时已由必录校验提示
        if (linkConfig == null) {
            return;
        }
        String databaseType = linkConfig.get("database_type").toString();
        // The partner text and the link's database_type are compared ignoring case, so values
        // differing only in letter case count as consistent.
        if (!HRStringUtils.equalsIgnoreCase(partner, databaseType)) {
            this.addErrorMessage(dataEntity, ResManager.loadKDString("生态伙伴需与连接配置的连接类型保持一致。", "TsrscTenantValidator_7", "tsc-tsrsc-opplugin"));
        }
    }

}
