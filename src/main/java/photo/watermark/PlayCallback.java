/*
 * Two hooks, each given a Context, for the start and the finish of a run.
 */
package photo.watermark;

import android.content.Context;

public interface PlayCallback {
    void onStart(Context context);
    void onFinish(Context context);
}
