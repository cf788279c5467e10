package app.ads.camera.module.shape.line.util;

import android.graphics.PointF;

/** Keeps a point on the span between two end points. */
public final class SpanLinker {
    private SpanLinker() {
    }

    /** Moves {@code point} to the middle of the span from {@code start} to {@code end}. */
    public static void link(PointF point, LineEndPoint start, LineEndPoint end) {
        point.set((start.x + end.x) / 2f, (start.y + end.y) / 2f);
    }
}
