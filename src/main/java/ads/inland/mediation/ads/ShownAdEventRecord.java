package ads.inland.mediation.ads;

import android.text.TextUtils;

import ad.bidding.adapter.EventRecord;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.BaseNativeAd;

/**
 * The tracking record of one event of a shown ad (impression, click, dismiss, call to show,
 * exposure): the event id, the ad's unit, placement and source, and whether it came from the
 * cache.
 */
public class ShownAdEventRecord extends EventRecord {

    public ShownAdEventRecord(int eventId) {
        super(eventId);
    }

    /** Fills the record from the ad and its request; {@code label} names the event's detail. */
    public void track(BaseNativeAd<?> ad, AdInfo parameter, String label, boolean fromCache) {
        if (ad != null) {
            putIfSet("placement_id", ad.getPlacementId());
            putIfSet("source_tag", ad.sourceTag);
            putIfSet("source_type", ad.sourceTypeTag);
        }
        if (parameter != null) {
            putIfSet("unit_id", parameter.getUnitId());
            putIfSet("session_id", parameter.sessionId);
            putIfSet("ad_position_id", parameter.adPositionId);
            bundle.putInt("ecpm", parameter.ecpm);
        }
        putIfSet("label", label);
        bundle.putBoolean("from_cache", fromCache);
    }

    /** The same as {@link #track}, as the dialog ads name it. */
    public void send(BaseNativeAd<?> ad, AdInfo parameter, String label, boolean fromCache) {
        track(ad, parameter, label, fromCache);
    }

    public void fill(BaseNativeAd<?> ad, AdInfo parameter, String label, boolean fromCache) {
        track(ad, parameter, label, fromCache);
    }

    public void fill(BaseNativeAd<?> ad, AdInfo parameter, long value, boolean fromCache) {
        track(ad, parameter, String.valueOf(value), fromCache);
    }

    /** The outcome of an impression: its code (200 when it counted) and error text. */
    public void setImpressionInfo(int code, String error) {
        bundle.putInt("impression_code", code);
        putIfSet("impression_error", error);
    }

    private void putIfSet(String key, String value) {
        if (bundle != null && !TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }
}
