package app.ad.mediation;

import app.ad.activity.AdConfig;

/**
 * Ad slot settings that also carry the Picture describing the ad size and network.
 */
public final class AdSlotConfig extends AdConfig {
    public final Picture picture;

    /** Creates a new instance of {@link AdSlotConfig}. */
    public AdSlotConfig(
            Picture picture,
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
    public Picture getPicture() {
        return picture;
    }
    /** The native loader's name for the picture: the ad count, style and size it asks for. */
    public Picture getAdConfig() {
        return picture;
    }

    /** The network slot the ad is loaded from. */
    public String getPosId() {
        return getSlotId();
    }
}
