/*
 * Form plugin that runs after an operation whose key is one of nine listed image keys. It opens
 * the "tsrsc_imagereview" form modally and passes it a png path built from that key, which
 * PreViewImagePlugin on that form reads and shows.
 */
package kd.tsc.tsrsc.opplugin.home;

import java.util.Arrays;
import java.util.List;

import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

public class InitOperationTipPlugin extends AbstractFormPlugin {

    private static final List<String> imageKey = Arrays.asList("rcgyy_tenant01_1529_747",
            "rcgyy_tenant02_2070_926", "rcgyy_tenant03_1198_81","rcgyy_tenant04_1869_645",
            "rcgyy_connection01_1848_99", "rcgyy_connection02_1048_990",
            "rcgyy_mapping01_1870_488", "rcgyy_mapping02_912_713","rcgyy_mapping03_1290_787");
    private static final String imageUrl = "/images/pc/other/";
    private static final String format = "png";

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        // Any other operation key is ignored, so a new tip image only appears once its key is
        // added to the list.
        if (imageKey.contains(args.getOperateKey())) {
            StringBuilder builder = new StringBuilder();
            // For "rcgyy_tenant01_1529_747" this yields
            // "/images/pc/other/rcgyy_tenant01_1529_747.png".
            builder.append(imageUrl).append(args.getOperateKey()).append('.').append(format);
            showPreViewImage(builder.toString());
        }
    }

    private void showPreViewImage(String url) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("tsrsc_imagereview");
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        // The parameter name "imageKey" must match the one PreViewImagePlugin reads, even though
        // the value carried is the full path rather than the key.
        parameter.setCustomParam("imageKey", url);
        this.getView().showForm(parameter);
    }
}
