package ad.mediation.adapter.interstitial;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import ads.core.AdErrorCode;
import ad.mediation.adapter.core.AdErrorInfo;
import ads.core.AdErrorResult;
import ads.core.AdLoadListener;
import app.image.core.Cancelable;
import app.image.core.Logger;
import ad.mediation.adapter.core.loader.LoadedNetworkAd;
import ad.mediation.interstitial.SplashController;
import ads.core.ActivityBoundLoader;
import app.ad.mediation.MediationAdRequest;
import app.ad.mediation.NetworkRequestBase;
import ad.mediation.adapter.interstitial.util.StringUtils2;
import app.ads.camera.module.StringDecryptor;
import kotlin.Unit;


/**
 * GM 开屏广告的加载器。
 */
public final class GmSplashLoader extends ActivityBoundLoader<MediationAdRequest, LoadedNetworkAd<MediationAdRequest>> {
    public GMSplashAd splashAd;

    @Override
    public Cancelable fetchSettings(Function0<Unit> callback) {
        return StringUtils2.toCancelable(callback);
    }

    @Override
    public void destroy() {
        super.destroy();
        GMSplashAd ad = this.splashAd;
        if (ad != null) {
            ad.destroy();
        }
        this.splashAd = null;
    }

    @Override
    public void load(Activity activity, final MediationAdRequest request, final AdLoadListener<LoadedNetworkAd<MediationAdRequest>> listener) {
        final GMSplashAd gmSplashAd = new GMSplashAd(activity, request.getSlotId());
        this.splashAd = gmSplashAd;
        GMAdSlotSplash splash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .setSplashPreLoad(true)
                .setMuted(true)
                .setVolume(0.0f)
                .setTimeOut(15000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setSplashShakeButton(true)
                .build();
        NetworkRequestBase networkRequest = request.getNetworkRequest();
        gmSplashAd.loadAd(splash, networkRequest == null ? null : networkRequest.getAdm(), new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                boolean bidding = GmSplashLoader.this.isBiddingRequest();
                String networkName = StringUtils2.getNetworkName(gmSplashAd);
                Double price = StringUtils2.getPrice(gmSplashAd);
                Logger.instance.info(StringDecryptor.decrypt(""), GmSplashLoader.this.getRequestTag(request) + StringDecryptor.decrypt("") + ((Object) networkName) + StringDecryptor.decrypt("") + price + StringDecryptor.decrypt("") + bidding + StringDecryptor.decrypt("") + StringDecryptor.decrypt(bidding ? "" : "") + '.');
                SplashController adLoader = new SplashController(gmSplashAd, request);
                if (bidding) {
                    GmSplashLoader.this.onBiddingSuccess(request, adLoader);
                } else {
                    GmSplashLoader.this.reportSuccess(request, networkName, price, false);
                    listener.onSuccess(adLoader);
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                boolean bidding = GmSplashLoader.this.isBiddingRequest();
                Logger.log$default(Logger.instance, StringDecryptor.decrypt(""), GmSplashLoader.this.getRequestTag(request) + StringDecryptor.decrypt("") + bidding + StringDecryptor.decrypt("") + StringDecryptor.decrypt(bidding ? "" : "") + StringDecryptor.decrypt("") + adError + '.', null, 4, null);
                if (bidding) {
                    return;
                }
                AdErrorResult result = new AdErrorResult(AdErrorCode.LOAD_FAILED, new AdErrorInfo(String.valueOf(adError.code), adError.message));
                GmSplashLoader.this.reportFailure(request, result);
                listener.onFailure();
            }

            @Override
            public void onAdLoadTimeout() {
                boolean bidding = GmSplashLoader.this.isBiddingRequest();
                Logger.log$default(Logger.instance, StringDecryptor.decrypt(""), GmSplashLoader.this.getRequestTag(request) + StringDecryptor.decrypt("") + bidding + StringDecryptor.decrypt(""), null, 4, null);
                if (bidding) {
                    return;
                }
                listener.onFailure();
            }
        });
    }

    @Override
    public String getLogTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("");
    }
}
