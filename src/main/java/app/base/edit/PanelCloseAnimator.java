package app.base.edit;

import android.view.View;

/** The picker panel's close animation: the panel slides down out of sight, then the action runs. */
public final class PanelCloseAnimator {
    public static final long DURATION = 200L;

    private PanelCloseAnimator() {
    }

    public static void animate(View view, Runnable end) {
        if (view == null) {
            end.run();
            return;
        }
        view.animate().translationY(view.getHeight()).setDuration(DURATION).withEndAction(end).start();
    }
}
