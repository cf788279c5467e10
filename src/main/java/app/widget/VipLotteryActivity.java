/*
 * Runs a VIP lottery page. onCreate reads whether the page was opened from home, loads a large
 * native ad into the ad container, wires the close and background taps, logs the page view and
 * starts a pulsing animation on the participate text. Tapping the background shows a spinner and a
 * reward ad through a loader kept across taps. Once that ad closes, the page opens
 * LotteryResultActivity and finishes itself. Tapping close shows a closure dialog instead. The
 * closeClicked flag links the close handler to onDestroy, which also releases the native ad
 * presenter.
 */
package app.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.filter.camera.lite.R;

import app.common.core.StatusBarHelper;
import com.gyf.immersionbar.BarHide;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.storage.Throttle;
import ad.flow.nativead.RewardAdManager;
import ad.flow.nativead.RewardInterstitialLoader;
import ad.flow.nativead.AdPresenter;
import app.ad.util.AdPlacementUtils;
import app.ui.immersive.BaseImmersiveActivity;
import app.ads.camera.module.toast.ToastUtils;

import app.cache.util.AppFacade;
import app.ads.util.AdInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.newcomer.dialog.VipClosureDialog;

public final class VipLotteryActivity extends BaseImmersiveActivity {

    /**
     * Created once by initNativeAd, then released and cleared in onDestroy.
     */
    public AdPresenter adPresenter;

    /**
     * Set by onCloseClick so that onDestroy skips its "close" event when the close button, which
     * already logged "back", was used.
     */
    public boolean closeClicked;

    /**
     * Passed to AdPresenter both as its id and as the key for AdPlacementUtils.getAdUnitId.
     */
    public final int nativeAdId = 108;

    /**
     * Scene name shared by the preload, logEvent and reportBackPressed calls below.
     */
    public final String rewardScene = "LOTTERY_Reward";

    /**
     * True when the intent extra "isfromhome" was set; it picks the source label of the page-view
     * event.
     */
    public boolean fromHome = false;

    /**
     * Built on the first call of startScaleAnimation and reused by later calls.
     */
    public ScaleAnimation pulseAnimation;

    /**
     * Created by the first lottery tap and reused by later taps; onBackPressed and onDestroy act
     * on it only if a tap created it.
     */
    public RewardInterstitialLoader rewardLoader;

    /**
     * Kotlin Lazy runs VipLotteryCheck at most once per activity, on the first isDeviceSupported
     * call, and caches the result.
     */
    public final Lazy supportCheck = LazyKt.lazy(VipLotteryCheck.INSTANCE);

    public static final void onLotteryClick(VipLotteryActivity vipLotteryActivity, View view) {
        Intrinsics.checkNotNullParameter(vipLotteryActivity, "this$0");
        // Taps that Throttle.allowShort() rejects are dropped without showing an ad or logging.
        if (!Throttle.allowShort()) {
            return;
        }
        vipLotteryActivity.showRewardAd();
        EventTrackerKt.logEventFullDefaults("VIP_lottery", null, null, null, null, null, null, null, null, null, null, null, null, "become", null, null, null, 122878, null);
    }

    public static final void onCloseClick(VipLotteryActivity vipLotteryActivity, View view) {
        Intrinsics.checkNotNullParameter(vipLotteryActivity, "this$0");
        VipClosureDialog vipClosureDialog = VipClosureDialog.Companion.create();
        vipClosureDialog.setDismissible(true);
        FragmentManager supportFragmentManager = vipLotteryActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        vipClosureDialog.show(supportFragmentManager, "GiveUpUserBenefitsDialog");
        // The page is not finished here; the flag only changes what onDestroy logs.
        vipLotteryActivity.closeClicked = true;
        EventTrackerKt.logEventFullDefaults("VIP_lottery", null, null, null, null, null, null, null, null, null, null, null, null, "back", null, null, null, 122878, null);
    }

    // Native ad callback; nothing to do here.
    public static final void onAdDismiss() {
    }

    public final boolean isDeviceSupported() {
        return ((Boolean) this.supportCheck.getValue()).booleanValue();
    }

    public final void initNativeAd() {
        ((FrameLayout) findViewById(R.id.fl_ad_container)).setVisibility(0);
        // Only the first call builds the presenter; later calls reuse it and just load again.
        AdPresenter adPresenter = this.adPresenter;
        if (adPresenter == null) {
            AdPresenter.AdSize adSize = AdPresenter.AdSize.LARGE;
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_ad_container);
            AdPresenter adPresenter2 = new AdPresenter(AppFacade.getContext(), this.nativeAdId, AdPlacementUtils.getAdUnitId(this.nativeAdId), adSize, frameLayout);
            adPresenter2.setListener(VipLotteryActivity::onAdDismiss);
            this.adPresenter = adPresenter2;
        }
        AdPresenter adPresenter3 = this.adPresenter;
        if (adPresenter3 != null) {
            adPresenter3.load("VIP_lottery");
        }
    }

    public final void showRewardAd() {
        // The spinner is shown first; every callback below except onAdImpression hides it again.
        EventTrackerKt.logNamedEventDefaults("VIP_lottery_loading", null, null, null, null, null, null, null, null, null, null, 2046, null);
        ((LoadingView) findViewById(R.id.circle_progress_bar)).show();
        RewardInterstitialLoader rewardInterstitialLoader = this.rewardLoader;
        if (rewardInterstitialLoader == null) {
            rewardInterstitialLoader = new RewardInterstitialLoader();
        }
        this.rewardLoader = rewardInterstitialLoader;
        rewardInterstitialLoader.showAd(this, new RewardInterstitialLoader.ImpressionCallback() {
            @Override
            public final void onAdImpression() {
            }

            @Override
            public final void onAdClosed() {
                ((LoadingView) VipLotteryActivity.this.findViewById(R.id.circle_progress_bar)).hide();
                // The result page opens only after the ad closes, and this page then finishes, so
                // onDestroy logs "close" because closeClicked is still false.
                VipLotteryActivity.this.startActivity(new Intent(VipLotteryActivity.this, LotteryResultActivity.class));
                VipLotteryActivity.this.finish();
            }

            @Override
            public final void onAdError(AdInfo adInfo) {
                ((LoadingView) VipLotteryActivity.this.findViewById(R.id.circle_progress_bar)).hide();
                // On failure the page stays open with a toast, so the user can tap again.
                ToastUtils.show(VipLotteryActivity.this, com.mmxjandroid.txcameracts.R.string.ar3);
            }

            @Override
            public final void onAdShown() {
                ((LoadingView) VipLotteryActivity.this.findViewById(R.id.circle_progress_bar)).hide();
            }
        });
        // Preload is requested after showAd has its callback registered.
        rewardInterstitialLoader.preload("VIP_lottery", this.rewardScene);
    }

    @Override
    public final void setupStatusBar() {
        StatusBarHelper from = StatusBarHelper.of(this);
        // Hides the system bars and keeps them opaque on this page.
        from.setFlag(BarHide.FLAG_HIDE_BAR);
        from.setTranslucent(false);
        from.apply();
    }

    @Override
    public final int getLayoutId() {
        return com.mmxjandroid.txcameracts.R.layout.bn;
    }

    // Back only cancels a pending reward ad; it never leaves the page.
    @Override
    public final void onBackPressed() {
        // When no reward ad is pending, this method does nothing at all.
        if (((LoadingView) findViewById(R.id.circle_progress_bar)).isLoading()) {
            ((LoadingView) findViewById(R.id.circle_progress_bar)).hide();
            RewardInterstitialLoader rewardInterstitialLoader = this.rewardLoader;
            if (rewardInterstitialLoader != null) {
                // The same logEvent call that onDestroy makes, reporting the abandoned scene.
                rewardInterstitialLoader.logEvent(this.rewardScene);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.fromHome = getIntent().getBooleanExtra("isfromhome", false);
        initNativeAd();
        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VipLotteryActivity.onCloseClick(VipLotteryActivity.this, view);
            }
        });
        ((ImageView) findViewById(R.id.ivBg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VipLotteryActivity.onLotteryClick(VipLotteryActivity.this, view);
            }
        });
        // When the device check fails, the scene is reported to RewardAdManager at once; the page
        // still opens and works as usual.
        if (!isDeviceSupported()) {
            new RewardAdManager().reportBackPressed(this.rewardScene);
        }
        // The second argument is "main_interface" when opened from home, and "VIP_pay_decline"
        // otherwise.
        EventTrackerKt.logNamedEventDefaults("VIP_lottery", this.fromHome ? "main_interface" : "VIP_pay_decline", null, null, null, null, null, null, null, null, null, 2044, null);
        startScaleAnimation((TextView) findViewById(R.id.tvParticipate));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Every exit except one through the close button logs "close", including the finish after
        // a reward ad.
        if (!this.closeClicked) {
            EventTrackerKt.logEventFullDefaults("VIP_lottery", "close", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        }
        AdPresenter adPresenter = this.adPresenter;
        if (adPresenter != null) {
            adPresenter.destroy();
        }
        // The field is cleared after destroy, so a later initNativeAd call would build a new
        // presenter.
        this.adPresenter = null;
        RewardInterstitialLoader rewardInterstitialLoader = this.rewardLoader;
        if (rewardInterstitialLoader != null) {
            // Logs the reward scene whenever a tap created the loader, whether or not an ad
            // finished.
            rewardInterstitialLoader.logEvent(this.rewardScene);
        }
    }

    public final void startScaleAnimation(View view) {
        // A null view from findViewById skips the animation.
        if (view == null) {
            return;
        }
        if (this.pulseAnimation == null) {
            // Shrinks from 100% to 90% on both axes around the view's centre (pivot type 1,
            // relative to itself, at 0.5).
            this.pulseAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
            ScaleAnimation scaleAnimation = this.pulseAnimation;
            if (scaleAnimation != null) {
                scaleAnimation.setDuration(600L);
            }
            ScaleAnimation scaleAnimation2 = this.pulseAnimation;
            if (scaleAnimation2 != null) {
                // Mode 2 reverses each repeat and count -1 repeats forever, so with 600 ms per
                // pass the text shrinks and grows back every 1200 ms.
                scaleAnimation2.setRepeatMode(2);
            }
            ScaleAnimation scaleAnimation3 = this.pulseAnimation;
            if (scaleAnimation3 != null) {
                scaleAnimation3.setRepeatCount(-1);
            }
        }
        view.startAnimation(this.pulseAnimation);
    }
}
