// Stand-in for the platform (see README): the events of a form.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.form.IFormView;
import kd.bos.form.events.AfterDoOperationEventArgs;

public class AbstractFormPlugin {
    private IFormView view;

    public IFormView getView() {
        return view;
    }

    public void setView(IFormView view) {
        this.view = view;
    }

    public void afterDoOperation(AfterDoOperationEventArgs args) {
    }

    public void afterBindData(EventObject e) {
    }
}
