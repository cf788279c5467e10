package app.widget.size.cache.data.size.toast;

import android.graphics.PointF;

import app.ads.camera.module.shape.line.util.LineEndPoint;
import app.ads.camera.module.shape.line.util.SpanLinker;

public class DownloadTask extends PointF {

    public LineEndPoint start = null;
    public LineEndPoint end = null;

    public DownloadTask(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public DownloadTask() {
    }

    public DownloadTask(LineEndPoint start, LineEndPoint end) {
        this.start = start;
        this.end = end;
    }

    public void update() {
        if (start != null && end != null) {
            SpanLinker.link(this, start, end);
        }
    }

}
