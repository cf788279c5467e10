package app.cutout.template;

import app.drawing.erase.BaseLayer;
import app.camera.preview.EditorLayerElement;

/** The result panel of an operation on the page: the layer or background it shows, its status. */
public class OperationResult {
    public int status;
    public int reported = -1;
    public BaseLayer layer;
    public EditorLayerElement background;

    /** The entry it stands for in the cutout editor's screen tree, and the presenter it reports to. */
    public app.ui.data.ScreenNode item;
    public app.ui.adkit.format.interstitial.listener.LayerListScreen presenter;

    public void addItem(app.ui.data.ScreenNode item) {
        this.item = item;
    }

    public void setPresenter(app.ui.adkit.format.interstitial.listener.LayerListScreen presenter) {
        this.presenter = presenter;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void report(int result) {
        reported = result;
    }

    public void update(BaseLayer layer, EditorLayerElement background) {
        this.layer = layer;
        this.background = background;
    }
}
