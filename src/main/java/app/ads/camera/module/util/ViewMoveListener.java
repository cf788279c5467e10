/*
 * Receives a View together with x and y values for its move.
 */
package app.ads.camera.module.util;

import android.view.View;

public interface ViewMoveListener {
    void onViewMove(View view, float x, float y);
}
