package app.widget.size.cache.data.size.toast;

import android.graphics.PointF;

import app.ads.camera.module.shape.line.util.LineEndPoint;
import app.ads.camera.module.shape.line.util.SpanLinker;

public class LineMidPoint extends PointF {

    public LineEndPoint start = null;
    public LineEndPoint end = null;

    public LineMidPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public LineMidPoint() {
    }

    public LineMidPoint(LineEndPoint start, LineEndPoint end) {
        this.start = start;
        this.end = end;
    }

    public void update() {
        if (start != null && end != null) {
            SpanLinker.link(this, start, end);
        }
    }

}
