/*
 * Shows a full-screen loading view that inflates its layout, sizes a top spacer once the view's
 * queue runs, and hosts a native ad in a container. The constructor gets a style id from the
 * function type and prepares that type in the registry. It then inflates the layout, posts the
 * spacer-sizing runnable to the spacer view, and creates an ad presenter whose loaded callback
 * sets adReady. The spacer height depends on whether the device is a tablet or the ad is not yet
 * loaded. onDestroy removes the posted runnable, clears the main-thread handler and destroys the
 * presenter.
 */
package app.material.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.camera.api.DeviceChecker;
import app.ad.util.AdPlacementUtils;
import ad.flow.nativead.AdPresenter;
import photo.watermark.FilterRegistry;
import photo.watermark.FusionResultLayouts;
import photo.watermark.ResultViewIds;
import photo.watermark.TopSpaceHeight;

import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;

@SuppressLint("ViewConstructor")
public final class FullScreenAdLoadingView extends BaseFullScreenLoadingView {
    /**
     * Set to true only by the presenter's loaded callback, through markAdReady; nothing here
     * resets it.
     */
    public boolean adReady;
    public AdPresenter adLoader;
    public final String functionType;
    /**
     * Bound to the main looper; onDestroy clears every callback and message queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final int styleId;
    /**
     * Kept as a field so onDestroy can remove this same instance from the spacer's queue, since
     * removeCallbacks matches by identity.
     */
    public Runnable topSpaceRunnable;

    public static final void markAdReady(FullScreenAdLoadingView actionHelper) {
        actionHelper.adReady = true;
    }

    // Resizes the top spacer depending on the device type and whether the ad has loaded.
    public static final void adjustTopSpace(FullScreenAdLoadingView actionHelper) {
        View findViewById = actionHelper.findViewById(ResultViewIds.v_full_screen_top_space);
        ViewGroup.LayoutParams layoutParams = null;
        if (findViewById != null) {
            layoutParams = findViewById.getLayoutParams();
        }
        // If the spacer is missing or has no layout params yet, the method does nothing.
        if (layoutParams != null) {
            TopSpaceHeight instance = TopSpaceHeight.instance;
            Context context = AppFacade.getContext();
            // The flag is true for tablets, or when the presenter is null or not loaded; comparing
            // the boxed result with true turns a null presenter into false. Example: a phone with
            // a loaded ad passes false, and a phone with a null presenter passes true.
            layoutParams.height = instance.compute(context, DeviceChecker.isTablet() || !Intrinsics.areEqual(actionHelper.adLoader == null ? null : Boolean.valueOf(actionHelper.adLoader.isLoaded()), true));
        }
    }

    public final String getFunctionType() {
        return this.functionType;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onDestroy() {
        // The runnable is removed so a pending sizing pass does not run after teardown.
        View findViewById = findViewById(ResultViewIds.v_full_screen_top_space);
        if (findViewById != null) {
            findViewById.removeCallbacks(this.topSpaceRunnable);
        }
        this.topSpaceRunnable = null;
        // A null token removes all pending callbacks and messages.
        this.handler.removeCallbacksAndMessages(null);
        AdPresenter adLoader2 = this.adLoader;
        if (adLoader2 != null) {
            adLoader2.destroy();
        }
        // The field is cleared after destroy, so a second onDestroy skips the presenter.
        this.adLoader = null;
    }

    public FullScreenAdLoadingView(Context context, String functionType2) {
        super(context, null, 0, 6, null);
        this.functionType = functionType2;
        this.styleId = FilterRegistry.instance.getStyleId(functionType2);
        // Built before posting so that onDestroy can cancel the same object.
        this.topSpaceRunnable = () -> adjustTopSpace(this);
        FilterRegistry.instance.prepare(this.functionType);
        LayoutInflater.from(context).inflate(FusionResultLayouts.general_full_screen_loading_view, this);
        final View findViewById = findViewById(ResultViewIds.v_full_screen_top_space);
        if (findViewById != null) {
            // Posting defers sizing until the view's queue runs it. The height then matches the ad
            // state at that moment; markAdReady does not run this again.
            findViewById.post(this.topSpaceRunnable);
        }
        if (this.adLoader == null) {
            // The presenter takes the app context, the style id, its placement from
            // AdPlacementUtils.forId, a large size and the fl_ad_container frame as its host.
            AdPresenter NativeAd = new AdPresenter(AppFacade.getContext(), this.styleId, AdPlacementUtils.forId(this.styleId), AdPresenter.AdSize.LARGE, (FrameLayout) findViewById(ResultViewIds.fl_ad_container));
            NativeAd.setOnLoaded(() -> markAdReady(this));
            this.adLoader = NativeAd;
        }
    }

}
