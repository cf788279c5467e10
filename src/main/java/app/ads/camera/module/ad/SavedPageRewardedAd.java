package app.ads.camera.module.ad;

import android.content.Context;

import org.adkit.sdk.core.error.AdErrorInfo;

/** A rewarded ad of the saved page: loaded for a placement, told to its callback. No ad network answers here. */
public class SavedPageRewardedAd {
    public Context context;
    public Callback callback;
    public String unitId;

    public interface Callback {
        void onSuccess();

        void onError();

        void onFail(AdErrorInfo error);
    }

    public void load(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /** Asks for the ad; with no network to fill it, the callback hears the failure. */
    public void requestAd(String from, String adId) {
        if (callback != null) {
            callback.onFail(new AdErrorInfo(-1, "no fill"));
        }
    }
}
