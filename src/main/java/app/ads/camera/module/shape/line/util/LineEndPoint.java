package app.ads.camera.module.shape.line.util;

import android.graphics.PointF;

/** An end point of a line; a point between two of them follows them through SpanLinker. */
public class LineEndPoint extends PointF {
}
