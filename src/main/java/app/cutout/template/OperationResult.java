package app.cutout.template;

import app.drawing.erase.BaseLayer;
import app.camera.preview.DisplayUtil;

/** The result panel of an operation on the page: the layer or background it shows, its status. */
public class OperationResult {
    public int status;
    public int reported = -1;
    public BaseLayer layer;
    public DisplayUtil background;

    public void setStatus(int status) {
        this.status = status;
    }

    public void report(int result) {
        reported = result;
    }

    public void update(BaseLayer layer, DisplayUtil background) {
        this.layer = layer;
        this.background = background;
    }
}
