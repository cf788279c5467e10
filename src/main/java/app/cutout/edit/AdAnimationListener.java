/*
 * Animation listener that, when an animation ends, sets the guide image of the
 * StickerBackgroundView2 passed to the constructor to GONE; start and repeat do nothing.
 */
package app.cutout.edit;

import android.view.View;
import android.view.animation.Animation;

import app.widget.StickerBackgroundView2;

/**
 * Hides the layer once the animation has finished.
 */
public class AdAnimationListener implements Animation.AnimationListener{
    public final StickerBackgroundView2 outer;
    public AdAnimationListener(StickerBackgroundView2 thiz){
        outer = thiz;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the guide image also stops taking layout space.
        StickerBackgroundView2.getGuideImage(outer).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
