package app.render.bitmap;

import app.base.callback.BaseListener;
import app.graphics.transform.geometry.Point2;

/**
 * drawBatch takes a count alongside the Point2 array, passed separately.
 */
public interface BatchRenderer extends BaseListener {
    void drawBatch(int count, Point2[] points);

    void onDone();
}
