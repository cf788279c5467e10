/*
 * Single-method contract that takes a MotionEvent and returns a boolean dispatch result.
 */
package app.touch.listener;

import android.view.MotionEvent;

public interface TouchDispatcher {
    boolean dispatchTouchEvent(MotionEvent event);
}
