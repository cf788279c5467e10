/*
 * A full-screen guide dialog that plays a Lottie animation from a raw resource, with its images in
 * the "anim" assets folder. It reports show, close and back events to Analytics, tagged with the
 * source the caller set. show starts the animation only when it is not already running, and
 * dismiss cancels it if it is, so reopening the same dialog starts it again.
 */
package app.cutout.dialog;

import android.content.Context;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mmxjandroid.txcameracts.R;

import app.widget.JsonAnimationView;

import app.ads.camera.module.bridge.Analytics;

import app.ui.dialog.FullScreenDialog;

public final class CutoutGuideDialog extends FullScreenDialog {

    /**
     * Set through setSource before show so the page-show event carries it; otherwise null.
     */
    public String source;

    public CutoutGuideDialog(Context context) {
        super(context);
        setContentView(R.layout.xs);

        ((JsonAnimationView)findViewById(R.id.lottie_cut_guide)).setImageAssetsFolder("anim");
        ((JsonAnimationView)findViewById(R.id.lottie_cut_guide)).setAnimation(R.raw.c);
        ((JsonAnimationView)findViewById(R.id.lottie_cut_guide)).setInterruptWaitTime(1500);
        ((TextView) findViewById(R.id.iv_close)).setOnClickListener(v -> {
            dismiss();
            Analytics.logEvent("cutout_guide", getSource(), null, "close", "cutout_cut_page", null, null, null);
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        LottieAnimationView animationView = (JsonAnimationView) findViewById(R.id.lottie_cut_guide);
        // Boolean.TRUE.equals treats a missing view, where the expression is null, as not
        // animating, so no cancel is attempted.
        if (Boolean.TRUE.equals(animationView != null ? animationView.isAnimating() : null)) {
            LottieAnimationView guideView = (JsonAnimationView) findViewById(R.id.lottie_cut_guide);
            if (guideView != null) {
                guideView.cancelAnimation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On a cancelable dialog this ends in dismiss, so the override above also stops the
        // animation here.
        super.onBackPressed();

        Analytics.logEvent("cutout_guide", source, null, "back", "cutout_cut_page", null, null, null);
    }

    @Override
    public void show() {
        super.show();

        LottieAnimationView animationView = (JsonAnimationView) findViewById(R.id.lottie_cut_guide);
        // Boolean.FALSE.equals skips both a missing view and one that is already playing, so
        // repeated show calls don't restart it.
        if (Boolean.FALSE.equals(animationView != null ? animationView.isAnimating() : null)) {
            JsonAnimationView guideView = (JsonAnimationView) findViewById(R.id.lottie_cut_guide);
            if (guideView != null) {
                guideView.playAnimation();
            }
        }

        Analytics.logPageShow("cutout_guide", source, null, "cutout_cut_page", null, null, null, null, 0L, 0L);
    }

    public final void setSource(String str) {
        this.source = str;
    }

    public final String getSource() {
        return this.source;
    }
}
