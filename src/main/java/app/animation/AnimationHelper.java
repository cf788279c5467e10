package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Animations of the camera's filter panel.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    /**
     * Resizes the shutter from fromSize to toSize (square) and moves its bottom margin from
     * fromMargin to toMargin over 200 ms, then runs onEnd. A missing view runs onEnd at once.
     */
    public static void animateShutter(View shutter, int fromSize, int toSize, int fromMargin, int toMargin,
                                      Function0<Unit> onEnd) {
        if (shutter == null) {
            if (onEnd != null) {
                onEnd.invoke();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = shutter.getLayoutParams();
            if (params == null) {
                return;
            }
            int size = (int) (fromSize + (toSize - fromSize) * fraction);
            params.width = size;
            params.height = size;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin =
                        (int) (fromMargin + (toMargin - fromMargin) * fraction);
            }
            shutter.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onEnd != null) {
                    onEnd.invoke();
                }
            }
        });
        animator.start();
    }
}
