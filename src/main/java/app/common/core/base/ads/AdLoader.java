package app.common.core.base.ads;

import android.app.Activity;

import com.mmxjandroid.txcameracts.R;

import ad.flow.nativead.RewardInterstitialLoader;
import app.ads.camera.module.toast.ToastUtils;
import app.ads.util.AdInfo;
import app.cache.storage.EventBus;

/**
 * Plays the rewarded video that removes the watermark from a saved picture. When the video has
 * been watched to the end, a {@link EventBus.CutoutEvent} of type {@link #EVENT_WATERMARK_REMOVED} is posted;
 * the result page then shows the copy without watermark.
 */
public final class AdLoader {
    public static final int EVENT_WATERMARK_REMOVED = 6;
    /** Ad unit of the watermark-removal video. */
    public static final String AD_UNIT = "SAVED_PAGE_Watermark_Reward";

    private AdLoader() {
    }

    public static void load(Activity activity, String imageId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RewardInterstitialLoader loader = new RewardInterstitialLoader();
        loader.loadAd(activity, new RewardInterstitialLoader.AdCallback() {
            @Override
            public void onRewarded() {
                EventBus.post(new EventBus.CutoutEvent<>(EVENT_WATERMARK_REMOVED, imageId));
            }

            @Override
            public void onError(AdInfo adInfo) {
                ToastUtils.show(activity, R.string.abf);
            }
        });
        loader.showAd("saved_page", AD_UNIT);
    }
}
