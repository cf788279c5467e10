package ad.bidding.mediation.adapter;

import android.os.Bundle;

import ad.bidding.adapter.EventDispatcher;

/**
 * An analytics event of the bidding layer: its parameters are filled in, then it is sent under its
 * event id ({@link BiddingEventDispatcher#dispatch} does both off the main thread).
 */
public abstract class BiddingLayerEvent {
    public final int eventId;
    public final Bundle params = new Bundle();

    public BiddingLayerEvent(int eventId) {
        this.eventId = eventId;
    }

    /** Fills in what is known only when the event is sent. */
    public void onRequest() {
    }

    /** Sends the event, then lets it be filled anew. */
    public void onComplete() {
        EventDispatcher.dispatch(eventId, params);
        onReset();
    }

    public void onReset() {
    }
}
