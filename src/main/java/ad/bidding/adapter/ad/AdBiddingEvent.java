package ad.bidding.adapter.ad;

import android.os.Bundle;

import ad.bidding.adapter.EventDispatcher;

/**
 * An analytics event of the ad layer's bidding: its parameters are filled in, then it is sent
 * under its event id and released, so that it can be filled anew.
 */
public abstract class AdBiddingEvent {
    public final int eventId;
    public final Bundle params = new Bundle();

    public AdBiddingEvent(int eventId) {
        this.eventId = eventId;
    }

    public void send() {
        EventDispatcher.dispatch(eventId, params);
        release();
    }

    /** Lets go of what the event holds once it is sent. */
    public void release() {
    }
}
