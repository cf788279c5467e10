package ad.bidding.mediation.ad;

import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import ads.inland.mediation.ads.content.ResolvedAdData;
import ad.bidding.mediation.ad.AdInfo;
import ads.inland.mediation.adapter.base.AttributionData;
import ads.inland.mediation.adapter.base.BaseNativeAd;
import app.ads.util.IdHelper;
import ads.cache.FlagManager;
import ad.bidding.mediation.result.BiddingAd;
import ad.bidding.mediation.model.AdStyle;
import app.ranking.model.PercentileCache;
import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecryptor;

public class NativeAdBiddingEvent extends MediationBiddingEvent {

    public BaseNativeAd<?> nativeAd;
    public AdInfo adInfo;

    public NativeAdBiddingEvent(int adType) {
        super(adType);
    }

    public NativeAdBiddingEvent bind(BaseNativeAd<?> nativeAd, AdInfo adInfo, long loadTime, boolean isInterstitialImg) {
        if (adInfo == null) return this;
        
        if (nativeAd != null) {
            this.nativeAd = nativeAd;
        }
        this.adInfo = adInfo;

        params.putString(StringDecryptor.decrypt(""), adInfo.adId);
        params.putString(StringDecryptor.decrypt(""), adInfo.name);
        params.putString(StringDecryptor.decrypt(""), adInfo.desc);
        params.putLong(StringDecryptor.decrypt(""), loadTime);
        
        if (!TextUtils.isEmpty(adInfo.priceText)) {
            params.putString(StringDecryptor.decrypt(""), adInfo.priceText);
        } else {
            params.putString(StringDecryptor.decrypt(""), adInfo.fallbackPrice);
        }
        
        params.putString(StringDecryptor.decrypt(""), adInfo.clientId);
        params.putString(StringDecryptor.decrypt(""), String.valueOf(adInfo.sourceType));
        params.putString(StringDecryptor.decrypt(""), String.valueOf(adInfo.style.code));
        params.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(isInterstitialImg ? "" : ""));

        if (adInfo.style == AdStyle.NATIVE) {
            params.putString(StringDecryptor.decrypt(""), String.valueOf(adInfo.errorCode));
        }

        String adId = IdHelper.getAdvertisingId();
        if (!TextUtils.isEmpty(adId)) params.putString(StringDecryptor.decrypt(""), adId);
        
        String appSetId = IdHelper.getAppSetId();
        if (!TextUtils.isEmpty(appSetId)) params.putString(StringDecryptor.decrypt(""), appSetId);

        if (adType == 84029557 || adType == 84029813) {
            if (!TextUtils.isEmpty(adInfo.deeplink)) params.putString(StringDecryptor.decrypt(""), adInfo.deeplink);
            if (!TextUtils.isEmpty(adInfo.imageUrl)) params.putString(StringDecryptor.decrypt(""), adInfo.imageUrl);
            if (!TextUtils.isEmpty(adInfo.iconUrl)) params.putString(StringDecryptor.decrypt(""), adInfo.iconUrl);
            if (adInfo.retryCount != 0) params.putDouble(StringDecryptor.decrypt(""), adInfo.retryCount);
        }

        Optional<String> landingOpt = adInfo.getLandingUrl();
        if (landingOpt.isPresent()) params.putString(StringDecryptor.decrypt(""), landingOpt.get());
        
        Optional<String> videoOpt = adInfo.getVideoUrl();
        if (videoOpt.isPresent()) params.putString(StringDecryptor.decrypt(""), videoOpt.get());

        if (adType == 84029557) {
            int placementId = adInfo.placementId;
            int width = PlacementAdSize.resolveWidth(AppFacade.getContext(), placementId);
            int height = PlacementAdSize.resolveHeight(AppFacade.getContext(), placementId);
            params.putInt(StringDecryptor.decrypt(""), width);
            params.putInt(StringDecryptor.decrypt(""), height);
            
            SourcePlacementKey folder = new SourcePlacementKey(Strings.nullToEmpty(adInfo.name), placementId);
            Optional<Integer> namedCount = AdSourceCounters.namedCounter().get(folder);
            if (namedCount.isPresent()) params.putInt(StringDecryptor.decrypt(""), namedCount.get());
            
            Optional<Integer> dailyCount = AdSourceCounters.dailyCounter().get(folder);
            if (dailyCount.isPresent()) params.putInt(StringDecryptor.decrypt(""), dailyCount.get());
        }

        double ecpm = adInfo.ecpm;
        if (adInfo.attribution == AttributionData.NONE && nativeAd instanceof BiddingAd) {
            BiddingAd biddingAd = (BiddingAd) nativeAd;
            if (biddingAd.isBiddingSupported()) {
                ecpm = biddingAd.getBiddingECPM().or(0);
            }
        }

        if (adType == 84029557) {
            PercentileCache.getInstance().recordScore(adInfo.name, ecpm);
        }
        
        if (adType == 84029813 || adType == 84029557) {
            params.putInt(StringDecryptor.decrypt(""), PercentileCache.getInstance().getSelectedValue());
        }
        
        params.putDouble(StringDecryptor.decrypt(""), ecpm);
        params.putInt(StringDecryptor.decrypt(""), adInfo.attribution.getCode());

        return this;
    }

    public final boolean isAvailable() {
        if (adInfo == null) return false;
        return FlagManager.getInstance(AppFacade.getContext()).isEnabledFor(adInfo.flagKey);
    }

    public NativeAdBiddingEvent withPlacement(int placementType, String placementKey) {
        params.putInt(StringDecryptor.decrypt(""), placementType);
        params.putString(StringDecryptor.decrypt(""), placementKey);
        return this;
    }

    @Override
    public void fillAdData() {
        if (nativeAd != null && (adType == 84029557 || adType == 84029813) && isAvailable()) {
            ResolvedAdData adData = nativeAd.getResolveAdData();
            if (adData != null) {
                if (!TextUtils.isEmpty(adData.deeplink)) params.putString(StringDecryptor.decrypt(""), adData.deeplink);
                if (!TextUtils.isEmpty(adData.imageUrl)) params.putString(StringDecryptor.decrypt(""), adData.imageUrl);
                if (!TextUtils.isEmpty(adData.iconUrl)) params.putString(StringDecryptor.decrypt(""), adData.iconUrl);
                if (!TextUtils.isEmpty(adData.videoUrl)) params.putString(StringDecryptor.decrypt(""), adData.videoUrl);
                if (!TextUtils.isEmpty(adData.extra)) params.putString(StringDecryptor.decrypt(""), adData.extra);
                if (!TextUtils.isEmpty(adData.landingUrl)) params.putString(StringDecryptor.decrypt(""), adData.landingUrl);

                if (!TextUtils.isEmpty(adData.rating)) {
                    try { params.putDouble(StringDecryptor.decrypt(""), Double.parseDouble(adData.rating)); } catch (NumberFormatException ignored) {}
                }
                if (!TextUtils.isEmpty(adData.frequency)) {
                    try { params.putInt(StringDecryptor.decrypt(""), Integer.parseInt(adData.frequency)); } catch (Exception e) { e.printStackTrace(); }
                }
                if (!TextUtils.isEmpty(adData.clientId)) {
                    try { params.putInt(StringDecryptor.decrypt(""), Integer.parseInt(adData.clientId)); } catch (NumberFormatException ignored) {}
                }

                if (!TextUtils.isEmpty(adData.category)) params.putString(StringDecryptor.decrypt(""), adData.category);
                if (!TextUtils.isEmpty(adData.subtitle)) params.putString(StringDecryptor.decrypt(""), adData.subtitle);
                if (!TextUtils.isEmpty(adData.sponsor)) params.putString(StringDecryptor.decrypt(""), adData.sponsor);
                if (!TextUtils.isEmpty(adData.tag)) params.putString(StringDecryptor.decrypt(""), adData.tag);
                
                if (!TextUtils.isEmpty(adData.slotId)) params.putString(StringDecryptor.decrypt(""), adData.slotId);
                if (!TextUtils.isEmpty(adData.position)) {
                    try { params.putInt(StringDecryptor.decrypt(""), Integer.parseInt(adData.position)); } catch (NumberFormatException e) { e.printStackTrace(); }
                }
                
                if (!TextUtils.isEmpty(adData.extraUrl)) params.putString(StringDecryptor.decrypt(""), adData.extraUrl);
                if (!TextUtils.isEmpty(adData.bidPrice)) {
                    try { params.putDouble(StringDecryptor.decrypt(""), Double.parseDouble(adData.bidPrice)); } catch (NumberFormatException ignored) {}
                }
                
                if (!TextUtils.isEmpty(adData.groupName)) params.putString(StringDecryptor.decrypt(""), adData.groupName);
                if (!TextUtils.isEmpty(adData.subGroup)) params.putString(StringDecryptor.decrypt(""), adData.subGroup);
                if (!TextUtils.isEmpty(adData.endTime)) params.putString(StringDecryptor.decrypt(""), adData.endTime);
                if (!TextUtils.isEmpty(adData.extraCount)) params.putString(StringDecryptor.decrypt(""), adData.extraCount);
                if (!TextUtils.isEmpty(adData.label)) {
                    try { params.putDouble(StringDecryptor.decrypt(""), Double.parseDouble(adData.label)); } catch (NumberFormatException ignored) {}
                }
            }
        }
    }
}
