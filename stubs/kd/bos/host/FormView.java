// Stand-in for the platform (see README): an open form, its controls and its plug-in.
package kd.bos.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

public class FormView implements IFormView {
    private final Map<String, Object> controls = new HashMap<>();
    private final List<FormView> shownForms = new ArrayList<>();
    private final FormShowParameter parameter;
    private final AbstractFormPlugin plugin;

    public FormView(FormShowParameter parameter, AbstractFormPlugin plugin) {
        this.parameter = parameter;
        this.plugin = plugin;
        plugin.setView(this);
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return parameter;
    }

    public void addControl(String key, Object control) {
        controls.put(key, control);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getControl(String key) {
        return (T) controls.get(key);
    }

    @Override
    public void showForm(FormShowParameter parameter) {
        shownForms.add(Platform.openForm(parameter));
    }

    public List<FormView> getShownForms() {
        return shownForms;
    }

    /** A user runs an operation (a button) on this form. */
    public void invokeOperation(String operateKey) {
        plugin.afterDoOperation(new AfterDoOperationEventArgs(operateKey));
    }
}
