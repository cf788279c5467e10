/*
 * Plays view animations loaded from resources, skipping views that are null or whose Activity is
 * finishing. The fade and slide helpers, and their aliases, all pass a fixed duration and resource
 * to animate. animate sets a decelerating interpolator and a listener. The listener runs an
 * optional start action, and on end it detaches itself, clears the animation and runs the end
 * action only if the view is still valid. The remaining helpers cancel a view's animation or take
 * the view out of its parent.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import app.res.R;

public class CommonUtil {

    public static boolean isViewInvalid(View view) {
        if (view == null) {
            return true;
        }
        Context context = view.getContext();
        // Only a view whose context is an Activity can be judged as finishing; any other context
        // counts as valid.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing();
        }
        return false;
    }

    public static boolean isInvalid(View view) {
        return isViewInvalid(view);
    }

    public static void fadeIn(View view) {
        animate(view, 200, R.anim.fscv_fade_in, null, null);
    }


    public static void animateDownIn(View view) {
        animate(view, 300, R.anim.cutedit_down_in, null, null);
    }

    public static void animateDownOut(View view, final Runnable endRunner) {
        animate(view, 300, R.anim.cutedit_down_out, null, endRunner);
    }

    public static void animateUpOut(View view, final Runnable endRunner) {
        animate(view, 300, R.anim.cutedit_up_out, null, endRunner);
    }


    public static void animate(final View view, int duration, int resId, final Runnable startRunner, final Runnable endRunner) {
        if (isViewInvalid(view)) {
            // An invalid view returns before anything loads, so neither the start action nor the
            // end action runs.
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), resId);
        // The fixed duration overrides whatever duration the resource declares.
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (startRunner != null) {
                    startRunner.run();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dropping the listener and clearing the animation first leaves the view holding
                // no finished animation and no callback.
                animation.setAnimationListener(null);
                view.clearAnimation();
                // The view is checked again because its Activity may have started finishing while
                // the animation ran; if so, the end action is dropped.
                if (!isInvalid(view) && endRunner != null) {
                    endRunner.run();
                }
            }
        });
        view.startAnimation(animation);
    }

    /** Slides a panel in from below. */
    public static void init(View view) {
        animateDownIn(view);
    }

    /** Slides a panel out downwards, then runs {@code endRunner}. */
    public static void bindClose(View view, Runnable endRunner) {
        animateDownOut(view, endRunner);
    }

    public static void runAfterAnimation(View view, Runnable endRunner) {
        animateDownOut(view, endRunner);
    }

    /** Runs {@code runner} after the panel slid out, unless its screen is already going. */
    public static void runSafely(View view, Runnable runner) {
        animateDownOut(view, runner);
    }

    public static void setupView(View view) {
        animateDownIn(view);
    }

    /** Stops whatever animation the view runs. */
    public static void cancelAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    public static void detach(View view) {
        cancelAnimation(view);
    }

    /** Takes the view out of its parent. */
    public static void remove(android.view.ViewGroup view) {
        // The view is removed only when its parent is a ViewGroup; a view with no parent is left
        // alone.
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }
}
