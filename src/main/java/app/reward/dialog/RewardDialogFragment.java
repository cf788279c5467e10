/*
 * Shows a dialog that offers to watch a rewarded ad. Creating the view preloads the ad unit, wires
 * the watch and close buttons, and shows either a Lottie animation or, below Android O, a static
 * background. It also installs a back listener and logs a show event tagged with fromInterface, so
 * setFromInterface and setCallback must be called before show. A throttled watch tap runs
 * loadReward. That method shows a spinner, loads through a reused RewardInterstitialLoader and
 * asks it to show the ad; on failure or error it dismisses the dialog and invokes the callback.
 * Destroying the view logs "close" unless rewarded is set, releases the ad and stops the
 * animation.
 */
package app.reward.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.filter.camera.lite.R.id;
import com.mmxjandroid.txcameracts.R;

import app.widget.JsonAnimationView;
import app.widget.LoadingView;

import app.ads.camera.module.toast.ToastUtils;
import app.cache.storage.Throttle;
import ad.flow.nativead.RewardInterstitialLoader;
import ad.flow.nativead.RewardAdManager;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.photo.editor.module.dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ads.util.AdInfo;

public final class RewardDialogFragment extends BaseDialogFragment {
    public static final Factory Factory = new Factory();

    /**
     * Passed to preload, showAd and releaseAd, so all three act on the same unit.
     */
    public final String adUnitId = "PEOPLE_TAKE_PHOTO_Reward";
    public Function0<Unit> callback;
    public RewardInterstitialLoader adLoader;
    public boolean fromInterface;
    public boolean rewarded;

    @Override
    public int getLayoutId() {
        return R.layout.q3;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Preloading here lets a later tap on the watch button find the ad already requested.
        RewardAdManager.preload(adUnitId);
        ((TextView)getView().findViewById(id.tvReWardWatchAD)).setOnClickListener(v -> onRewardClick(this, v));
        ((ImageView)getView().findViewById(id.ivClose)).setOnClickListener(v -> onCloseClick(this, v));

        // Below Android O the animation is hidden as INVISIBLE, which keeps its layout space, and
        // the static background is shown instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ImageView fixBkg = getView().findViewById(id.fixBkg);
            if (fixBkg != null) {
                fixBkg.setVisibility(View.VISIBLE);
            }
            JsonAnimationView lottieAnimationView = getView().findViewById(id.lottie_view);
            if (lottieAnimationView != null) {
                lottieAnimationView.setVisibility(View.INVISIBLE);
            }
        } else {
            JsonAnimationView lottieAnimationView = getView().findViewById(id.lottie_view);
            if (lottieAnimationView != null) {
                lottieAnimationView.setImageAssetsFolder("people");
                lottieAnimationView.setAnimation(R.raw.k);
                lottieAnimationView.setInterruptWaitTime(1500);
                if (!lottieAnimationView.isAnimating()) {
                    lottieAnimationView.playAnimation();
                }
            }
        }

        setActionListener(new ActionListener() {
            @Override
            public void onCancel() {
                // Cancel keeps the interface's default behaviour; only back is reported, as
                // "back".
                ActionListener.DefaultImpls.onCancel(this);
            }

            @Override
            public void onBack() {
                reportResult("back");
            }
        });

        EventTrackerKt.logNamedEventDefaults(
                "multiple_people",
                fromInterface ? "interface" : "saved_page",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                2044,
                null
        );
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // The transaction commits allowing state loss, and any exception is swallowed, so show
            // can silently do nothing.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    public final void setCallback(Function0<Unit> block) {
        this.callback = block;
    }

    public final void setFromInterface(boolean value) {
        this.fromInterface = value;
    }

    @Override
    public boolean isDismissAllowed() {
        // Blocks dismissal while the spinner is loading; this assumes the view still exists.
        return !((LoadingView)getView().findViewById(id.circle_progress_bar)).isLoading();
    }

    public final void loadReward() {
        FragmentActivity activity = getActivity();
        // Without an attached activity nothing is shown or loaded.
        if (activity == null) {
            return;
        }
        ((LoadingView)getView().findViewById(id.circle_progress_bar)).show();
        // The loader is created once and reused on later taps, which lets onDestroyView release
        // it.
        RewardInterstitialLoader loader = this.adLoader;
        if (loader == null) {
            loader = new RewardInterstitialLoader();
        }
        this.adLoader = loader;
        
        loader.loadAd(activity, new RewardInterstitialLoader.AdCallback() {
            @Override
            public void onLoaded() {
                ((LoadingView)getView().findViewById(id.circle_progress_bar)).hide();
            }

            @Override
            public void onFailed() {
                ((LoadingView)getView().findViewById(id.circle_progress_bar)).hide();
                dismissAllowingStateLoss();
                // Both failure paths invoke the callback after dismissing; onLoaded does not call
                // it.
                Function0<Unit> callback = RewardDialogFragment.this.callback;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onError(AdInfo adInfo) {
                ((LoadingView)getView().findViewById(id.circle_progress_bar)).hide();
                dismissAllowingStateLoss();
                Function0<Unit> callback = RewardDialogFragment.this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                // Only the error path also shows a toast, using the activity captured when loading
                // began.
                ToastUtils.show(activity, R.string.abf);
            }
        });
        // Called right after loadAd on the same loader, not from onLoaded.
        loader.showAd("multiple_people", this.adUnitId);
    }

    /**
     * Results sent from this class are "back", "close" and "reward_try"; the event name and the
     * source tag match the show event.
     */
    public final void reportResult(String result) {
        EventTrackerKt.logEventFullDefaults(
                "multiple_people",
                this.fromInterface ? "interface" : "saved_page",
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
                result,
                null,
                null,
                null,
                122876,
                null
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A close tap therefore logs "back" from its handler and then "close" here, unless
        // rewarded is true.
        if (!this.rewarded) {
            this.reportResult("close");
        }
        RewardInterstitialLoader loader = this.adLoader;
        if (loader != null) {
            loader.releaseAd(this.adUnitId);
        }
        View root = getView();
        // getView() may already be null here, so each lookup is null-guarded, and a missing view
        // counts as not animating.
        JsonAnimationView anim = root == null ? null : root.findViewById(id.lottie_view);
        if (Intrinsics.areEqual(anim != null ? Boolean.valueOf(anim.isAnimating()) : null, true)) {
            root = getView();
            JsonAnimationView view3 = root == null ? null : root.findViewById(id.lottie_view);
            if (view3 != null) {
                view3.cancelAnimation();
            }
        }
    }

    private static void onRewardClick(RewardDialogFragment f, View view) {
        // Taps rejected by Throttle.allowShort() are ignored and neither load nor report.
        if (Throttle.allowShort() == false) return;
        // Loading starts before "reward_try" is logged.
        f.loadReward();
        f.reportResult("reward_try");
    }

    private static void onCloseClick(RewardDialogFragment f, View view) {
        f.dismissAllowingStateLoss();
        f.reportResult("back");
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Returns a fragment without arguments; the caller sets the callback and source flag
         * afterwards.
         */
        public final RewardDialogFragment newInstance() {
            return new RewardDialogFragment();
        }
    }
}
