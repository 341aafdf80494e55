/*
 * Image preview form plugin that, after data binding, copies the path passed in the "imageKey"
 * custom parameter onto the "imageap" image control.
 */
package kd.tsc.tsrsc.opplugin.home;

import java.util.EventObject;

import kd.bos.form.control.Image;
import kd.bos.form.plugin.AbstractFormPlugin;

// display image
public class PreViewImagePlugin extends AbstractFormPlugin {

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        final String url = (String) this.getView().getFormShowParameter().getCustomParam("imageKey");
        Image image = this.getView().getControl("imageap");
        image.setUrl(url);
    }
}
