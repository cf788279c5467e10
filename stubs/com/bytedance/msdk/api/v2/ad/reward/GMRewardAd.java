/* Stand-in for the GroMore (ByteDance mediation) SDK: a rewarded video ad (see
 * GMStandInFullScreenAd); a video played to its end earns the reward named in the request.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMStandInFullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import standin.ads.FullScreenListener;

public class GMRewardAd extends GMStandInFullScreenAd {
    private GMRewardedAdListener listener;
    private GMAdSlotRewardVideo slot;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        this.slot = slot;
        load(true, () -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity host) {
        final GMRewardedAdListener l = listener;
        final GMAdSlotRewardVideo request = slot;
        open(host, new FullScreenListener() {
            private boolean completed;

            @Override
            public void onShown() {
                if (l != null) {
                    l.onRewardedAdShow();
                }
            }

            @Override
            public void onClicked() {
                if (l != null) {
                    l.onRewardClick();
                }
            }

            @Override
            public void onVideoComplete() {
                completed = true;
                if (l != null) {
                    l.onVideoComplete();
                    l.onRewardVerify(new RewardItem() {
                        @Override
                        public boolean rewardVerify() {
                            return true;
                        }

                        @Override
                        public float getAmount() {
                            return request == null ? 0 : request.getRewardAmount();
                        }

                        @Override
                        public String getRewardName() {
                            return request == null ? null : request.getRewardName();
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            return new HashMap<>();
                        }
                    });
                }
            }

            @Override
            public void onClosed() {
                if (l != null) {
                    if (!completed) {
                        l.onSkippedVideo();
                    }
                    l.onRewardedAdClosed();
                }
            }
        });
    }
}
