/*
 * Shows a full-screen newcomer benefit dialog that plays a guide animation, loads a native ad and
 * counts down four seconds before confirming on its own. The constructor builds the views, wires
 * the two buttons and registers the show and dismiss listeners. Showing the dialog logs an
 * impression, preloads a rewarded ad and starts the timer. The action button and the timer's
 * finish both run onConfirmListener and dismiss, while the give-up button dismisses and calls
 * ConfigState.init instead. Stopping the dialog cancels the timer, so a dialog stopped early never
 * confirms on its own.
 */
package app.newcomer.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager;
import com.mmxjandroid.txcameracts.R;

import app.widget.JsonAnimationView;

import app.media.DialogUtils;
import app.ads.camera.module.ConfigState;
import app.core.module.common.analytics.EventTracker;
import app.ui.dialog.FullScreenDialog;
import app.image.core.Cancelable;
import com.airbnb.lottie.LottieComposition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// 新人福利弹窗，倒计时结束后自动确认
public final class NewcomerGuideDialog extends FullScreenDialog {
    /**
     * Created at the end of the constructor and started only from onShow; either button and onStop
     * cancel it.
     */
    public final CountDownTimer countDownTimer;
    public final Function0<Unit> onConfirmListener;
    /**
     * Set to true by the give-up or action click; onFinish checks it before logging the
     * countdown-end event.
     */
    public boolean handled;

    public NewcomerGuideDialog(Context context, Function0<Unit> onConfirmListener) {
        super(context);
        Intrinsics.checkNotNullParameter(onConfirmListener, "onConfirmListener");
        this.onConfirmListener = onConfirmListener;
        setContentView(R.layout.b1);
        // Below API 26 the static fixBkg image is shown and the animation is hidden; from 26 up
        // fixBkg is hidden and the animation plays instead.
        if (Build.VERSION.SDK_INT < 26) {
            ImageView imageView = findViewById(R.id.fixBkg);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            JsonAnimationView animView = findViewById(R.id.lottie_cut_guide);
            if (animView != null) {
                animView.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView2 = findViewById(R.id.fixBkg);
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }
            JsonAnimationView animView2 = findViewById(R.id.lottie_cut_guide);
            if (animView2 != null) {
                // The listener is added before setAnimation so it is in place when the composition
                // loads, and it hides fixBkg once more at that point.
                animView2.addLottieOnCompositionLoadedListener(
                        (LottieComposition loaded) -> {
                            hideFixBackground(this, loaded);
                        });
                animView2.setVisibility(View.VISIBLE);
                animView2.setImageAssetsFolder("images");
                animView2.setAnimation(R.raw.w);
                animView2.setInterruptWaitTime(300);
                // This guard keeps an animation that is already running from being restarted.
                if (!animView2.isAnimating()) {
                    animView2.playAnimation();
                }
            }
        }
        TextView view = findViewById(R.id.giveUp);
        if (view != null) {
            view.setOnClickListener((v) -> {
                onGiveUpClick(this, v);
            });
        }

        RelativeLayout layout = findViewById(R.id.btn_action);
        if (layout != null) {
            layout.setOnClickListener((v) -> {
                onActionClick(this, v);
            });
        }

        // The ad load starts in the constructor, before the dialog is shown, and its Cancelable is
        // held only by the dismiss listener below.
        NewcomerGuideAdsManager adsManager = NewcomerGuideAdsManager.INSTANCE;
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.native_container);
        // This throws if the layout has no native_container, because the ads manager is given a
        // non-null container.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "native_container");
        Cancelable loaderCancelable = adsManager.loadNativeNewcomerBenefitsAd(frameLayout);
        // Any dismiss cancels the ad load, whether it comes from a button, from the timer or from
        // elsewhere.
        this.setOnDismissListener((dialog) -> {
            this.cancelOnDismiss(loaderCancelable, dialog);
        });
        this.setOnShowListener((dialog) -> {
            this.onShow(this, dialog);
        });
        // The timer runs four seconds and ticks every second. For example, with 2600 ms left,
        // onTick shows "(2s)" because the division is on whole numbers.
        countDownTimer = new CountDownTimer(4000L, 1000L) {
            @Override
            public void onFinish() {
                if (!NewcomerGuideDialog.this.handled) {
                    EventTracker.logDetailExtended("新人福利弹窗",
                            null,
                            null,
                            "倒计时结束",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null, null,
                            null,
                            null, null,
                            null,
                            131062,
                            null);
                }
                // Confirm and dismiss run whether or not handled is set; only the log call above
                // is guarded.
                NewcomerGuideDialog.this.getOnConfirmListener().invoke();
                NewcomerGuideDialog.this.dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The view is looked up on each tick, and the tick does nothing if the layout has
                // no cut_down view.
                TextView textView = findViewById(R.id.cut_down);
                if (textView != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("(");
                    sb.append(millisUntilFinished / 1000);
                    sb.append("s)");
                    textView.setText(sb.toString());
                }
            }
        };
    }

    public static final void onGiveUpClick(NewcomerGuideDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventTracker.logDetailExtended(
                "新人福利弹窗",
                null,
                null,
                "拒绝福利",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null, null,
                null,
                null, null,
                null,
                131062,
                null);
        // The give-up path never invokes onConfirmListener. Instead it hands control to the new
        // guide (ConfigState.init).
        this$0.handled = true;
        DialogUtils.safeDismiss(this$0);
        ConfigState.INSTANCE.init(this$0.getContext());
        // Cancelling here stops onFinish from later invoking the confirm listener on a dialog the
        // user declined.
        this$0.countDownTimer.cancel();
    }

    /**
     * This runs when the animation's composition finishes loading, and hides the fallback image
     * behind it.
     */
    public static final void hideFixBackground(NewcomerGuideDialog this$0, LottieComposition it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ImageView imageView = this$0.findViewById(R.id.fixBkg);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }

    }

    public static final void cancelOnDismiss(Cancelable loaderCancelable, DialogInterface it) {
        Intrinsics.checkNotNullParameter(loaderCancelable, "$loaderCancelable");
        loaderCancelable.cancel();
    }

    /**
     * The timer is started here rather than in the constructor, so the four seconds count from
     * when the dialog becomes visible.
     */
    public static final void onShow(NewcomerGuideDialog this$0, DialogInterface it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventTracker.logDetail("新人福利弹窗", null, null, null, null, null, null, null, null, null, null, 2046, null);
        NewcomerGuideAdsManager.INSTANCE.preloadExperienceRewardedAd();
        this$0.countDownTimer.start();
    }

    public static final void onActionClick(NewcomerGuideDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventTracker.logDetailExtended("新人福利弹窗",
                null,
                null,
                "立即体验",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null, null,
                null,
                null,
                null,
                131062,
                null);
        // The timer is cancelled before the listener is invoked, so onFinish cannot run the
        // listener a second time.
        this$0.handled = true;
        this$0.countDownTimer.cancel();
        this$0.getOnConfirmListener().invoke();
        DialogUtils.safeDismiss(this$0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // ConfigState is marked inactive each time the dialog starts.
        ConfigState.INSTANCE.setActive(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the dialog stops before the four seconds end, onFinish never fires, so neither
        // confirm nor dismiss runs from the timer.
        countDownTimer.cancel();
    }

    public final Function0<Unit> getOnConfirmListener() {
        return onConfirmListener;
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }
}
