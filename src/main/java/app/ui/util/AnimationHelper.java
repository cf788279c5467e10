package app.ui.util;

import android.view.View;

/** The editor panels' enter and exit animations. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void animateIn(View view) {
        CommonUtil.animateDownIn(view);
    }

    public static void playEnter(View view) {
        CommonUtil.animateDownIn(view);
    }

    public static void fadeIn(View view) {
        CommonUtil.fadeIn(view);
    }

    /** Slides the panel out, then runs {@code endRunner}. */
    public static void animateOut(View view, Runnable endRunner) {
        CommonUtil.animateDownOut(view, endRunner);
    }

    public static void animate(View view, Runnable endRunner) {
        CommonUtil.animateDownOut(view, endRunner);
    }

    public static void animateClose(View view, Runnable endRunner) {
        CommonUtil.animateDownOut(view, endRunner);
    }

    public static void animateThen(View view, Runnable endRunner) {
        CommonUtil.animateDownOut(view, endRunner);
    }

    public static void runWithAnimation(View view, Runnable endRunner) {
        CommonUtil.animateDownOut(view, endRunner);
    }

    public static void stopAnimation(View view) {
        CommonUtil.cancelAnimation(view);
    }

    public static void reset(View view) {
        CommonUtil.cancelAnimation(view);
    }

    /** Runs {@code endRunner} once the view's pending layout and animation pass is done (at once without a view). */
    public static void run(View view, Runnable endRunner) {
        if (view == null) {
            endRunner.run();
        } else {
            view.post(endRunner);
        }
    }
}
