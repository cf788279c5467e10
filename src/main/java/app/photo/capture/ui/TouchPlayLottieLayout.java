/*
 * A LinearLayout that inflates a Lottie animation view, loads its animation and starts it during
 * construction. Afterwards, any touch that reaches the layout restarts the animation if it is
 * idle. dispatchTouchEvent returns false after that check, so the layout itself never consumes a
 * touch.
 */
package app.photo.capture.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.StringDecoder;

public final class TouchPlayLottieLayout extends LinearLayout {


    public LottieAnimationView animationView;

    public TouchPlayLottieLayout(Context context) {
        super(context);
        View rootView = View.inflate(context, R.layout.a4y, this);
        animationView = rootView.findViewById(R.id.a8v);
        setupAnimation();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        playIfIdle();
        // Because super is not called, no child of this layout receives the event, and the gesture
        // is reported as unhandled to the parent.
        return false;
    }

    /**
     * Loads the animation from the raw resource and its image asset folder.
     */
    public final void setupAnimation() {
        LottieAnimationView view = animationView;
        if (view != null) {
            // Image assets for the animation are looked up under the decoded folder name.
            view.setImageAssetsFolder(StringDecoder.decode("AARQOA=="));
            view.setAnimation(R.raw.g);
            if (!view.isAnimating()) {
                if (animationView != null) {
                    animationView.playAnimation();
                }
            }
        }
    }

    public final void playIfIdle() {
        // isAnimating is boxed, so a missing view gives null, which does not equal FALSE and skips
        // playback. Only a present, stopped view is played.
        if (Boolean.FALSE.equals(animationView == null ? null : animationView.isAnimating())) {
            if (animationView != null) {
                animationView.playAnimation();
            }
        }
    }
}
