package app.ad.mediation;

import app.ad.activity.AdConfig;

/**
 * Ad slot settings that also carry the BaseAdSize describing the ad size and network.
 */
public final class AdSlotConfig extends AdConfig {
    public final BaseAdSize picture;

    /** Creates a new instance of {@link AdSlotConfig}. */
    public AdSlotConfig(
            BaseAdSize picture,
            String adSlotType,
            String picId,
            String underLayoutId,
            long countdownTimeSecond,
            Long longTermTimePlaySec) {
        // Every field except the picture is handled by AdConfig; this class adds only the picture
        // reference.
        super(adSlotType, picId, underLayoutId, countdownTimeSecond, longTermTimePlaySec);
        this.picture = picture;
    }

    /**
     * Gets the picture.
     *
     */
    public BaseAdSize getPicture() {
        return picture;
    }
    /** The native loader's name for the picture: the ad count, style and size it asks for. */
    public BaseAdSize getAdConfig() {
        return picture;
    }

    /** The network slot the ad is loaded from. */
    public String getPosId() {
        return getSlotId();
    }
}
