/* Stand-in for the Baidu Mobads SDK: loads native (express) ads for a placement; each served ad is
 * made from the request (see BaiduAds).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ads.StandInAds;

public class BaiduNativeManager {
    private final Context context;
    private final String placementId;

    public BaiduNativeManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        final String refusal = BaiduAds.refusal(placementId);
        final int code = BaiduAds.errorCode();
        final int count = parameters == null ? 1 : parameters.getAdsCount();
        StandInAds.post(() -> {
            if (refusal != null) {
                listener.onNoAd(code, refusal);
                return;
            }
            List<ExpressResponse> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(new ExpressResponse(context, BaiduAds.creative(placementId, i, false)));
            }
            listener.onNativeLoad(list);
        });
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onNativeFail(int code, String message);
    }
}
