/*
 * Validator for the application-file record that picks a check by operation key. The apply-offer
 * and apply-employment checks each re-query only the first entity by id and read offer,
 * offer-letter and induction fields from that fresh copy. The delete check covers every entity,
 * using the values AppFileOp asks the framework to load. Each failure adds a fatal error message,
 * and other operation keys add nothing beyond the base validation.
 */
package kd.tsc.tsrsc.opplugin.appfile.validator;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.opplugin.validator.HRDataBaseValidator;

/**
 * @Description 申请档案单校验器
 */
public class AppFileValidator extends HRDataBaseValidator {
    private static final String KEY_APPLYOFFER = "applyoffer";
    private static final String KEY_APPLYEMP = "applyemp";

    @Override
    public void validate() {
        // 申请offer：候选人无有效Offer或者入职协同单据
        // 申请入职：offer全环节完成，且不能存在有效入职协同单
        super.validate();
        String operateKey = this.getOperateKey();
        // Only the first entity is taken here, so the two apply checks never look at any other
        // entity in the operation.
        ExtendedDataEntity dataEntity = this.getDataEntities()[0];
        if (HRStringUtils.equals(operateKey, KEY_APPLYOFFER)) {
            validateOffer(dataEntity);
        } else if (HRStringUtils.equals(operateKey, KEY_APPLYEMP)) {
            validateApplyEmp(dataEntity);
        } else if (HRStringUtils.equals(operateKey, "delete")) {
            validateDelete();
        }
    }

    /**
     * 申请offer校验
     **/
    private void validateOffer(ExtendedDataEntity dataEntity) {
        // 重新查询以获取offer及入职状态
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("tsrsc_appfile_viewmabr");
        // Requerying by id reads the offer and induction state as stored, through dotted paths
        // that reach into the referenced records.
        DynamicObject dynamicObject = serviceHelper.queryOne(dataEntity.getDataEntity().getLong("id"));
        long offerStatusId = dynamicObject.getLong("offer.status.id");
        // Zero means no offer status is set and passes on to the induction check, as do the two
        // listed ids. Any other id fails, e.g. an id of 5 adds the error and skips the induction
        // check.
        if (offerStatusId != 0 && offerStatusId != 1010040L && offerStatusId != 1010050L) {
            // offer状态不为空且不在允许的状态内，校验不通过
            this.addFatalErrorMessage(dataEntity, ResManager.loadKDString("候选人已存在有效的Offer或入职协同单据。", "AppFileValidator_0", "tsc-tsrsc-opplugin"));
        } else {
            // 否则检查是否存在入职协同单据，入职协同单据为空即合法
            String inductionStatus = dynamicObject.getString("inductioninfo.inductionstatus");
            // Reached only for an empty or allowed offer status, and any non-empty induction
            // status still fails with the same message.
            if (!HRStringUtils.isEmpty(inductionStatus)) {
                this.addFatalErrorMessage(dataEntity, ResManager.loadKDString("候选人已存在有效的Offer或入职协同单据。", "AppFileValidator_0", "tsc-tsrsc-opplugin"));
            }
        }
    }

    /**
     * 申请入职校验
     **/
    private void validateApplyEmp(ExtendedDataEntity dataEntity) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("tsrsc_appfile_viewmabr");
        DynamicObject dynamicObject = serviceHelper.queryOne(dataEntity.getDataEntity().getLong("id"));
        // offer状态
        long offerStatusId = dynamicObject.getLong("offer.status.id");
        // offer函数据状态
        long offerLetterStatusId = dynamicObject.getLong("offerletter.datastatus.id");
        // offer函答复状态
        long offerReplyStatusId = dynamicObject.getLong("offerletter.replystatus.id");
        //入职协同单状态
        String inductionStatus = dynamicObject.getString("inductioninfo.inductionstatus");

        // With no offer and an empty induction status the first group is false and the check
        // passes. With offer status 5, letter status 1030020, reply status 1040030 and an empty
        // induction status the second group is false and it passes, while a reply id of 0 instead
        // fails. A non-empty induction status makes both groups true, so it always fails.
        if ((offerStatusId != 0 || !HRStringUtils.isEmpty(inductionStatus)) && (offerLetterStatusId != 1030020L || offerReplyStatusId != 1040030L || !HRStringUtils.isEmpty(inductionStatus))) {
            this.addFatalErrorMessage(dataEntity, ResManager.loadKDString("候选人Offer环节未完成，或已存在有效的入职协同单据。", "AppFileValidator_1", "tsc-tsrsc-opplugin"));
        }
    }

    /**
     * 删除校验
     **/
    private void validateDelete() {
        // Unlike the apply checks, delete walks every entity and reads the loaded entity directly
        // without a fresh query, so each failing record gets its own message.
        ExtendedDataEntity[] dataEntities = this.getDataEntities();
        Arrays.stream(dataEntities).forEach(dataEntity -> {
            DynamicObject dynamicObject = dataEntity.getDataEntity();
            long offerStatusId = dynamicObject.getLong("offer.status.id");
            String inductionStatus = dynamicObject.getString("inductioninfo.inductionstatus");
            if (offerStatusId != 0 || !HRStringUtils.isEmpty(inductionStatus)) {
                // 校验不通过
                this.addFatalErrorMessage(dataEntity, ResManager.loadKDString("候选人已存在Offer或入职协同单据。", "AppFileValidator_2", "tsc-tsrsc-opplugin"));
            }
        });
    }
}
