/* Stand-in for the Baidu Mobads SDK: a rewarded video ad. load() answers with an ad made from the
 * placement (see BaiduAds) and then reports its video downloaded; show() plays it on the stand-in
 * ad page, and a video played to its end earns the reward.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import com.baidu.mobads.sdk.internal.a_2;
import com.baidu.mobads.sdk.internal.da;

import standin.ads.FullScreenListener;
import standin.ads.StandInAds;

public class RewardVideoAd {
    private final Context context;
    private final String placementId;
    private final RewardVideoAdListener listener;
    private final boolean useSurfaceView;
    private final da a = new da();
    private boolean ready;
    private String winningPrice;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    public void load() {
        final String refusal = BaiduAds.refusal(placementId);
        StandInAds.post(() -> {
            if (refusal != null) {
                listener.onAdFailed(refusal);
                return;
            }
            a.a(new a_2(BaiduAds.creative(placementId, 0, true)));
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        StandInAds.showFullScreen(context, a.a().creative(), new FullScreenListener() {
            private boolean completed;

            @Override
            public void onShown() {
                listener.onAdShow();
            }

            @Override
            public void onClicked() {
                listener.onAdClick();
            }

            @Override
            public void onVideoComplete() {
                completed = true;
                listener.playCompletion();
                listener.onRewardVerify(true);
            }

            @Override
            public void onClosed() {
                if (completed) {
                    listener.onAdClose(1f);
                } else {
                    listener.onAdSkip(0.5f);
                    listener.onAdClose(0.5f);
                }
            }
        });
    }

    /** The ad's price level; 0 before an ad is loaded. */
    public int getECPMLevel() {
        return a.a() == null ? 0 : a.a().creative().ecpm;
    }

    public void biddingSuccess(String price) {
        winningPrice = price;
    }

    public String getWinningPrice() {
        return winningPrice;
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdFailed(String reason);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();

        void onAdSkip(float playScale);
    }
}
