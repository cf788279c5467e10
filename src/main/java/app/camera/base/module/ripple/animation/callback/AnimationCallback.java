package app.camera.base.module.ripple.animation.callback;

import android.os.SystemClock;

import app.ripple.animation.DownloadTask;

/** The animation clock: milliseconds since boot. */
public class AnimationCallback implements DownloadTask {
    @Override
    public long now() {
        return SystemClock.uptimeMillis();
    }
}
