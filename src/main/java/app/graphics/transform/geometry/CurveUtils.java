package app.graphics.transform.geometry;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers for the tone curve's points. */
public final class CurveUtils {
    private CurveUtils() {
    }

    /**
     * The tone curve through the points (x and y in 0..255), sampled at each input level 0..255 as
     * the offset from that level (curve(i) - i): a natural cubic spline through the points sorted by
     * x, flat outside them, clamped to 0..255. Null for fewer than two points.
     */
    public static ArrayList<Float> toCurveList(Point2[] points) {
        if (points == null || points.length < 2) {
            return null;
        }
        Point2[] p = points.clone();
        Arrays.sort(p, (a, b) -> Float.compare(a.getX(), b.getX()));
        int n = p.length;
        // Second derivatives of the natural spline (zero at both ends), by the tridiagonal sweep.
        float[] d2 = new float[n];
        float[] u = new float[n];
        for (int i = 1; i < n - 1; i++) {
            float h0 = p[i].getX() - p[i - 1].getX();
            float h1 = p[i + 1].getX() - p[i].getX();
            if (h0 <= 0 || h1 <= 0) {
                return null;
            }
            float sig = h0 / (h0 + h1);
            float q = sig * d2[i - 1] + 2.0F;
            d2[i] = (sig - 1.0F) / q;
            float slope = (p[i + 1].getY() - p[i].getY()) / h1 - (p[i].getY() - p[i - 1].getY()) / h0;
            u[i] = (6.0F * slope / (h0 + h1) - sig * u[i - 1]) / q;
        }
        for (int i = n - 2; i > 0; i--) {
            d2[i] = d2[i] * d2[i + 1] + u[i];
        }
        ArrayList<Float> curve = new ArrayList<>(256);
        int k = 0;
        for (int level = 0; level < 256; level++) {
            float y;
            if (level <= p[0].getX()) {
                y = p[0].getY();
            } else if (level >= p[n - 1].getX()) {
                y = p[n - 1].getY();
            } else {
                while (level > p[k + 1].getX()) {
                    k++;
                }
                float h = p[k + 1].getX() - p[k].getX();
                float a = (p[k + 1].getX() - level) / h;
                float b = (level - p[k].getX()) / h;
                y = a * p[k].getY() + b * p[k + 1].getY()
                        + ((a * a * a - a) * d2[k] + (b * b * b - b) * d2[k + 1]) * h * h / 6.0F;
            }
            curve.add(Math.min(Math.max(y, 0.0F), 255.0F) - level);
        }
        return curve;
    }

    /** The points as a list, in the same order. */
    public static ArrayList<Point2> toPointList(Point2[] points) {
        return points == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(points));
    }
}
