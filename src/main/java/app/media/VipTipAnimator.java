package app.media;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** The result page's VIP tip: it pulses until the page clears the view's animation. */
public final class VipTipAnimator {
    public static final VipTipAnimator INSTANCE = new VipTipAnimator();

    private VipTipAnimator() {
    }

    public void showTipsAnimation(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
