package app.edit.portrait;

import app.graphics.transform.geometry.Point2;

/**
 * Receives curve point changes tagged with an id identifying which curve was edited.
 */
public interface CurvePointsListener {
    void onPointsChanged(int id, Point2[] points);
}
