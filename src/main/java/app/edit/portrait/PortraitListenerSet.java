/*
 * Callbacks that pass an array of Point2 to update or load points.
 */
package app.edit.portrait;

import app.graphics.transform.geometry.Point2;

public interface PortraitListenerSet {
    void updatePoints(Point2[] points);
    void loadPoints(Point2[] points);
}
