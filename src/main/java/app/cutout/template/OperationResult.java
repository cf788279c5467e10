package app.cutout.template;

import app.ads.camera.module.sticker.layer.Layer2;
import app.core.editor.ui.widget.BackgroundLayer;

/** The result panel of an operation on the page: the layer or background it shows, its status. */
public class OperationResult {
    public int status;
    public int reported = -1;
    public Layer2 layer;
    public BackgroundLayer background;

    /** The entry it stands for in the cutout editor's screen tree, and the presenter it reports to. */
    public app.ui.data.ScreenNode item;
    public app.ui.adkit.format.interstitial.listener.AdRequestHelper presenter;

    public void addItem(app.ui.data.ScreenNode item) {
        this.item = item;
    }

    public void setPresenter(app.ui.adkit.format.interstitial.listener.AdRequestHelper presenter) {
        this.presenter = presenter;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void report(int result) {
        reported = result;
    }

    public void update(Layer2 layer, BackgroundLayer background) {
        this.layer = layer;
        this.background = background;
    }
}
