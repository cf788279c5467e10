/*
 * Receives a fling's start and end motion events along with the x and y velocities.
 */
package app.ads.camera.module.util;

import android.view.MotionEvent;

/*
 * Fling events
 */
public interface FlingListener {
    boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY);
}
