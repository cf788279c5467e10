package ad.bidding.mediation.ad;

import com.google.common.base.Optional;

import ad.bidding.mediation.model.AdStyle;
import ads.inland.mediation.adapter.base.AttributionData;

/** A loaded ad as the mediation layer's bidding events read it (this generation's ad info). */
public class AdInfo {
    public String adId;
    public String name;
    public String desc;
    public String priceText;
    public String fallbackPrice;
    public String clientId;
    public int sourceType;
    public AdStyle style = AdStyle.DEFAULT;
    public int errorCode;
    public String deeplink;
    public String imageUrl;
    public String iconUrl;
    public double retryCount;
    /** The placement as a number. */
    public int placementId;
    /** The ad's price (its eCPM), as the ad layer's AdInfo.ecpm. */
    public int ecpm;
    public AttributionData attribution = AttributionData.NONE;
    public String flagKey;
    public String landingUrl;
    public String videoUrl;

    public Optional<String> getLandingUrl() {
        return Optional.fromNullable(landingUrl);
    }

    public Optional<String> getVideoUrl() {
        return Optional.fromNullable(videoUrl);
    }
}
