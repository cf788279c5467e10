/*
 * Shows an exit-confirmation dialog fragment in a lottery or turntable variant chosen by
 * setLottery, which also picks ad position 108 or 109. When the view is created, it wires the yes
 * and think-again buttons, logs an impression under the variant's name, adjusts the status bar and
 * loads a large native ad into fl_ad_container. Yes logs and finishes the host activity, while
 * think-again logs and only dismisses. The ad presenter is built once per view and destroyed in
 * onDestroyView. For that reason, setLottery must run before the view is created for its choice to
 * reach the impression log and the ad.
 */
package app.newcomer.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.mmxjandroid.txcameracts.R;

import app.common.core.StatusBarHelper;
import com.gyf.immersionbar.BarHide;
import app.ads.camera.module.bridge.EventTrackerKt;
import core.ads.camera.module.fragment.BaseDialogFragment;
import ad.flow.nativead.ImageSink;
import ad.flow.nativead.AdPresenter;
import app.ad.util.AdPlacementUtils;
import app.cache.util.AppFacade;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// 退出确认弹窗：确认则结束当前页面
public final class VipClosureDialog extends BaseDialogFragment {
    /**
     * create returns a fresh instance with lottery left false, so the variant must be set
     * afterward through setLottery.
     */
    public static final Companion Companion = new Companion();

    public boolean lottery;

    public AdPresenter adLoader;

    /**
     * The initializer runs while lottery is still false, so every new instance starts at 109. A
     * later setLottery(true) changes it to 108.
     */
    public int adPosition = (lottery ? 108 : 109);

    /**
     * This keeps adPosition in step with lottery. A presenter that already exists keeps the
     * position it was built with.
     */
    public final void setLottery(boolean lottery) {
        this.lottery = lottery;
        this.adPosition = (lottery ? 108 : 109);
    }

    /**
     * The presenter is built on the first call and reused afterward, and each call runs load with
     * the variant's name.
     */
    public final void loadAd() {
        if (adLoader == null) {
            View view = getView();
            // If getView returns null, the presenter is given a null container.
            AdPresenter loader = new AdPresenter(AppFacade.getContext(),
                    adPosition,
                    AdPlacementUtils.getAdUnitId(adPosition),
                    AdPresenter.AdSize.LARGE,
                    (FrameLayout) (view == null ? null : view.findViewById(R.id.fl_ad_container)));


            // When the ad is closed, its container is hidden.
            loader.setOnClose(() -> {
                hideAdContainer(this);
            });


            loader.setAdListener(new AdPresenter.AdListener() {
                @Override
                public void onAdLoaded() {
                    // The container is shown only once an ad has loaded. The view is fetched again
                    // and null-checked because this callback can arrive after the view is gone.
                    View rootView = getView();
                    FrameLayout fl = rootView == null ? null : rootView.findViewById(R.id.fl_ad_container);
                    if (fl != null) {
                        fl.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdClick() {
                    ImageSink.accept(this);
                }

                @Override
                public void onAdClosed() {
                }
            });


            // The presenter is kept so that later loadAd calls and onDestroyView act on this same
            // instance.
            adLoader = loader;
        }
        AdPresenter loader = adLoader;
        if (loader != null) {
            // The load label is the same string used for the impression and click events.
            loader.load(lottery ? "closure_VIP_lottery" : "closure_VIP_turntable");
        }
    }

    public static final void hideAdContainer(VipClosureDialog this$0) {
        ((FrameLayout) this$0.getView().findViewById(R.id.fl_ad_container)).setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.q0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Yes finishes the host activity, while think-again only closes the dialog.
        getView().findViewById(R.id.tvYes).setOnClickListener((v) -> {
            onYesClick(this, v);
        });
        getView().findViewById(R.id.tvThinkAgain).setOnClickListener((v) -> {
            onThinkAgainClick(this, v);
        });

        // One impression is logged each time the view is created, under the variant's event name.
        EventTrackerKt.logNamedEventDefaults(lottery ? "closure_VIP_lottery" : "closure_VIP_turntable",
                null, null, null, null, null, null, null, null, null, null, 2046, null);
        // The host activity's bars are set up with the hide flag and light icons turned off, and
        // apply commits both settings.
        StatusBarHelper pStatusBarHelper = StatusBarHelper.of(requireActivity());
        pStatusBarHelper.setFlag(BarHide.FLAG_HIDE_BAR);
        pStatusBarHelper.setLightIcons(false);
        pStatusBarHelper.apply();
        loadAd();
    }

    public static final void onThinkAgainClick(VipClosureDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventTrackerKt.logEventFullDefaults(this$0.isLottery() ? "closure_VIP_lottery" : "closure_VIP_turntable",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "think_about",
                null,
                null,
                null,
                122878,
                null);
        // dismissAllowingStateLoss lets think-again close the dialog even after the host's state
        // has been saved.
        this$0.dismissAllowingStateLoss();
    }

    public static final void onYesClick(VipClosureDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventTrackerKt.logEventFullDefaults(this$0.isLottery() ? "closure_VIP_lottery" : "closure_VIP_turntable",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "yes",
                null,
                null,
                null,
                122878,
                null);
        // getActivity returns null once the fragment is detached, and in that case nothing is
        // finished.
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying and clearing the presenter means a recreated view builds a new one bound to
        // its new container, instead of reusing one tied to the old view.
        AdPresenter loader = adLoader;
        if (loader != null) {
            loader.destroy();
        }
        adLoader = null;
    }

    public final boolean isLottery() {
        return this.lottery;
    }

    public static final class Companion {
        public Companion() {
        }

        public final VipClosureDialog create() {
            return new VipClosureDialog();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
