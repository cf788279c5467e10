/*
 * Base for drawables that a ValueAnimator drives: a subclass builds and starts animator with this
 * as its update listener, and every frame calls invalidateSelf to redraw. Alpha and color filter
 * are ignored.
 */
package app.ui.loading2;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Base drawable that redraws itself on every frame of its animator.
 */
public abstract class AnimatedDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;

    @Override
    public boolean isProjected() {
        return true;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator){
        invalidateSelf();
    }

    /**
     * Stops and detaches the animator; once it is null, subclass draw methods paint nothing.
     */
    public void cancelAnimation(){
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

}
