/*
 * Wraps an event type and a Bundle of fields that send() hands to EventDispatcher's listener. The
 * constructors fix the type, defaulting to LOAD_RESULT, and store the device brand. setData, fill
 * and track then add the load-result fields, so a record is built, filled, then sent.
 */
package ad.bidding.adapter;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import app.ads.camera.module.StringDecryptor;

public class EventRecord implements Serializable {
    public int eventType;
    public Bundle bundle;

    /** Id of the record of one ad source's load result. */
    public static final int LOAD_RESULT = 84021141;

    /** The record of one ad source's load result; fill it with {@link #setData}. */
    public EventRecord() {
        this(LOAD_RESULT);
    }

    /**
     * Fills a load result: the request, the network's placement, the result code, whether the
     * source timed out, the message, how the source took part and its price.
     */
    public void setData(ads.inland.mediation.adapter.base.AdInfo parameter, String placement, String code,
                        boolean timeout, String message, ads.inland.mediation.adapter.base.AttributionData biddingType,
                        double price) {
        // The bundle is rebuilt only after clearBundle(); that new bundle lacks the brand entry
        // the constructor added.
        if (this.bundle == null) {
            this.bundle = new Bundle();
        }
        // With no AdInfo, the unit, source and session keys are left out rather than stored as
        // null.
        if (parameter != null) {
            this.bundle.putString("unit_id", parameter.getUnitId());
            this.bundle.putString("source_tag", parameter.sourceTag);
            this.bundle.putString("session_id", parameter.sessionId);
        }
        this.bundle.putString("placement", placement);
        this.bundle.putString("code", code);
        this.bundle.putBoolean("timeout", timeout);
        this.bundle.putString("message", message);
        this.bundle.putString("bidding_type", biddingType == null ? null : biddingType.name());
        this.bundle.putDouble("price", price);
    }

    public void fill(ads.inland.mediation.adapter.base.AdInfo parameter, String placement, String code,
                     boolean timeout, String message, ads.inland.mediation.adapter.base.AttributionData biddingType,
                     double price) {
        setData(parameter, placement, code, timeout, message, biddingType, price);
    }

    public void track(ads.inland.mediation.adapter.base.AdInfo parameter, String placement, String code,
                      boolean timeout, String message, ads.inland.mediation.adapter.base.AttributionData biddingType,
                      Double price) {
        // A null price is recorded as 0.0.
        setData(parameter, placement, code, timeout, message, biddingType, price == null ? 0d : price);
    }

    public EventRecord(int id) {
        this.eventType = id;
        if (this.bundle == null) {
            this.bundle = new Bundle();
        }
        this.bundle.putString(StringDecryptor.decrypt("DAVdMAE+B1g7GAcLWiEYEw9mJg=="), Build.BRAND);
    }

    public void dispatch() {
        // Nothing is delivered while EventDispatcher has no listener set.
        EventDispatcher.dispatch(this.eventType, this.bundle);
    }

    public void send() {
        // These two type ids run the onSpecialEvent() hook, empty here and open to subclasses,
        // before the listener sees the event; neither equals LOAD_RESULT.
        if (this.eventType == 84029557 || this.eventType == 84029813) {
            onSpecialEvent();
        }
        dispatch();
    }

    public void onSpecialEvent() {
    }

    public void clearBundle() {
        // After this, the next setData call starts a fresh bundle, while dispatching before then
        // passes null to the listener.
        this.bundle = null;
    }
}
