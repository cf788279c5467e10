package ad.bidding.mediation.ad;

/**
 * A bidding event of the mediation layer: an ad layer event (its parameters and event id, the
 * ad type) whose ad data is filled in just before it is sent.
 */
public abstract class MediationBiddingEvent extends ad.bidding.adapter.ad.AdBiddingEvent {
    public final int adType;

    public MediationBiddingEvent(int adType) {
        super(adType);
        this.adType = adType;
    }

    /** Puts the loaded ad's own data into the parameters; nothing by default. */
    public void fillAdData() {
    }

    @Override
    public void send() {
        fillAdData();
        super.send();
    }
}
