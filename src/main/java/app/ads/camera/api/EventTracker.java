package app.ads.camera.api;

import android.content.Context;
import android.widget.TextView;

public class EventTracker {
    public static DownloadTask listener;

    public static DownloadTask getListener() {
        return listener;
    }

    public static void setListener(Context ctx, DownloadTask task) {
        listener = task;
    }

    public interface DownloadTask {
        void onBind(Context context, TextView label);

        void onProgress(int progress);
    }

}
