package app.widget.size.cache.data.size.toast;

import android.graphics.PointF;

import app.ads.camera.module.shape.line.util.AppContext2;
import app.ads.camera.module.shape.line.util.SpanLinker;

public class DownloadTask extends PointF {

    public AppContext2 start = null;
    public AppContext2 end = null;

    public DownloadTask(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public DownloadTask() {
    }

    public DownloadTask(AppContext2 start, AppContext2 end) {
        this.start = start;
        this.end = end;
    }

    public void update() {
        if (start != null && end != null) {
            SpanLinker.link(this, start, end);
        }
    }

}
