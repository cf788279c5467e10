package app.sticker.layer;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a mutable list of points; copyFrom replaces it with another list's same PointF references.
 */
public class PointList {

    public List<PointF> points = new ArrayList<PointF>();

    public void copyFrom(PointList list) {
        points.clear();
        points.addAll(list.points);
    }
}
