package app.render.bitmap;

import app.base.callback.BaseListener;
import app.graphics.transform.geometry.Point2;

/**
 * drawBatch takes a count alongside the Point2 array, passed separately.
 */
public interface BatchRenderer extends BaseListener {
    void drawBatch(int count, Point2[] points);

    void onDone();

    /** The curve panel's apply button (PortraitFragment). */
    void apply();

    /** Loads the curve state when the panel opens (PortraitFragment). */
    void load();
}
