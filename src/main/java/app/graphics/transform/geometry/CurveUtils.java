package app.graphics.transform.geometry;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers for the tone curve's points. */
public final class CurveUtils {
    private CurveUtils() {
    }

    /** The points as a list, in the same order. */
    public static ArrayList<Point2> toPointList(Point2[] points) {
        return points == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(points));
    }
}
