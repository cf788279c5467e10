package app.ads.camera.module.editor.listener;

import app.sticker.layer.EditRendererBean;
import app.ui.data.ScreenNode;

/** The adjust panel's callbacks: reset, apply, close, a slider change and the slider chosen. */
public interface ScreenLayout2 {
    void onReset();

    void onApply();

    void onChange(EditRendererBean bean);

    EditRendererBean getEditRendererBean();

    void onValueChanged(ScreenNode node);

    void close();
}
