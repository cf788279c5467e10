package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SizeMarginAnimator {

    public static final SizeMarginAnimator INSTANCE = new SizeMarginAnimator();

    /**
     * Width and bottom margin animate together over 300ms. The callback runs on cancel and again
     * on end, because a cancelled AnimatorSet also reports end.
     */
    public final void animate(View view, int startWidth, int endWidth, int startMargin, int endMargin, Function0<Unit> callback) {
        ValueAnimator sizeAnimator = ValueAnimator.ofInt(startWidth, endWidth);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                setWidth(endWidth, view, animation);
            }
        });

        ValueAnimator marginAnimator = ValueAnimator.ofInt(startMargin, endMargin);
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                // The fallback here is endWidth, not endMargin, so a non-Integer animated value
                // sets the margin to the end width.
                setBottomMargin(endWidth, view, animation);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.playTogether(sizeAnimator, marginAnimator);
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    // Applies the animated value to both width and height.
    public static final void setWidth(int endValue, View view, ValueAnimator animation) {
        Object animValue = animation.getAnimatedValue();
        Integer intValue = null;
        if (animValue instanceof Integer) {
            intValue = (Integer) animValue;
        }
        int size = intValue != null ? intValue.intValue() : endValue;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = size;
            }
            ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
            if (layoutParams1 != null) {
                layoutParams1.height = size;
            }
            // Needed because layout params were changed in place.
            view.requestLayout();
        }
    }

    /**
     * Sets the animated bottom margin, using endValue when the animated value is not an Integer.
     */
    public static final void setBottomMargin(int endValue, View view, ValueAnimator animation) {
        Object animValue = animation.getAnimatedValue();
        Integer intValue = null;
        if (animValue instanceof Integer) {
            intValue = (Integer) animValue;
        }
        int margin = intValue != null ? intValue.intValue() : endValue;
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        }
        if (marginLayoutParams == null) {
            // Params without margins are replaced by new wrap-content params, -2 on both axes.
            // Width and height set by setWidth are lost here.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        }
        marginLayoutParams.bottomMargin = margin;
        if (view != null) {
            // A margin object is built even for a null view but is only applied when the view
            // exists.
            view.setLayoutParams(marginLayoutParams);
            view.requestLayout();
        }
    }
}
