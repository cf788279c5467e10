package app.ui.adkit.format.interstitial.listener;

import app.editor.adkit.adkit.adkit.listener.EditRendererBean;
import app.ui.model.ScreenModel;
import app.ui.screen.Screen;

/**
 * Screen that binds a ScreenModel and holds an EditRendererBean set through setPicker.
 */
public interface RendererPickerScreen extends Screen {

    void bindScreen(ScreenModel bean);

    EditRendererBean getEditRendererBean();

    void setPicker(EditRendererBean picker);

    void reset();
}
