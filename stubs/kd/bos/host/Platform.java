// Stand-in for the platform (see README): runs an operation's events in order, keeps what a save writes,
// and opens a shown form.
package kd.bos.host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Image;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tsrsc.opplugin.home.PreViewImagePlugin;

public class Platform {
    /** Runs the operation on the records and gives back the validators' messages; none means it went through. */
    public static List<String> runOperation(String entityName, String operateKey,
            AbstractOperationServicePlugIn plugIn, DynamicObject... records) {
        plugIn.onPreparePropertys(new PreparePropertysEventArgs());
        AddValidatorsEventArgs validators = new AddValidatorsEventArgs();
        plugIn.onAddValidators(validators);
        ExtendedDataEntity[] dataEntities = Arrays.stream(records).map(ExtendedDataEntity::new)
                .toArray(ExtendedDataEntity[]::new);
        List<String> messages = new ArrayList<>();
        for (AbstractValidator validator : validators.getValidators()) {
            validator.initialize(operateKey, dataEntities);
            validator.validate();
            messages.addAll(validator.getMessages());
        }
        if (messages.isEmpty()) {
            plugIn.beginOperationTransaction(new BeginOperationTransactionArgs(operateKey, records));
            if ("save".equals(operateKey)) {
                new HRBaseServiceHelper(entityName).update(records);
            }
        }
        return messages;
    }

    /** Opens a shown form as the platform's form metadata has it, then binds its data. */
    public static FormView openForm(FormShowParameter parameter) {
        if (!"tsrsc_imagereview".equals(parameter.getFormId())) {
            throw new IllegalArgumentException("unknown form " + parameter.getFormId());
        }
        PreViewImagePlugin plugin = new PreViewImagePlugin();
        FormView view = new FormView(parameter, plugin);
        view.addControl("imageap", new Image());
        plugin.afterBindData(new EventObject(view));
        return view;
    }
}
