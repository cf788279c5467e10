package app.camera.base.module.ripple.animation.callback;

import android.os.SystemClock;

import app.ripple.animation.AnimationClock;

/** The animation clock: milliseconds since boot. */
public class AnimationCallback implements AnimationClock {
    @Override
    public long now() {
        return SystemClock.uptimeMillis();
    }
}
