package app.common.screen;

import android.graphics.Rect;

/** A style panel (screen) of the editor: the bounds of the layer it styles and the listener it reports to. */
public class LayerStylePanel {
    public Rect bounds;
    public Object target;

    public LayerStylePanel() {
    }

    public LayerStylePanel(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setTarget(Object target) {
        this.target = target;
    }
}
