/*
 * Checks that InitOperationTipPlugin opens nothing for an ordinary key such as "save". For a guide
 * key it must open tsrsc_imagereview modally, with its imageap control pointing at a PNG named
 * after the key. The test also checks that this image is present among the test resources.
 */
package kd.tsc.tsrsc.opplugin.home;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Image;
import kd.bos.host.FormView;

class InitOperationTipPluginTest {
    @Test
    void aGuideKeyOpensItsPictureModallyAndAnyOtherKeyNothing() {
        FormView home = new FormView(new FormShowParameter(), new InitOperationTipPlugin());
        home.invokeOperation("save");
        assertTrue(home.getShownForms().isEmpty());
        home.invokeOperation("rcgyy_mapping02_912_713");
        FormView preview = home.getShownForms().get(0);
        assertEquals("tsrsc_imagereview", preview.getFormShowParameter().getFormId());
        assertEquals(ShowType.Modal, preview.getFormShowParameter().getOpenStyle().getShowType());
        String url = preview.<Image>getControl("imageap").getUrl();
        assertEquals("/images/pc/other/rcgyy_mapping02_912_713.png", url);
        // A leading "/" makes getResource look from the classpath root, so the PNG must be shipped
        // in the resources for this to be non-null.
        assertNotNull(getClass().getResource(url));
    }
}
