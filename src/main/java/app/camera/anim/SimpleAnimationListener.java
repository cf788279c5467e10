package app.camera.anim;

import android.view.animation.Animation;

/**
 * Animation listener whose callbacks do nothing unless overridden, so a caller overrides only the
 * ones it needs.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
