package app.analytics.event;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ad.bidding.adapter.NamedCount;
import ad.bidding.adapter.ValueFilter;
import ad.bidding.adapter.DailyCounter;
import ads.inland.mediation.adapter.base.AttributionData;
import app.ranking.model.PercentileCache;
import app.core.runtime.ContextHolder;

import app.ads.util.IdHelper;

final public class ConversionEvent extends BaseEvent {

    public final String appId;
    public final String packageName;
    public final String placementId;
    public final long timestamp;
    public final Double price;
    public final String sessionId;
    public final Boolean isTest;
    public final String network;
    public final AttributionData attribution;

    public final String appVersion;
    public final String deviceId;
    public final String carrier;
    public final String country;

    // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
    public ConversionEvent(String appId, String packageName, String placementId, long timestamp, Double price,
            String sessionId, Boolean isTest, String network, String appVersion, String deviceId,
            String carrier, String country, AttributionData attribution, int mask, DefaultConstructorMarker marker) {
        this(appId, (mask & 2) != 0 ? null : packageName, placementId, timestamp, price, sessionId,
                (mask & 0x40) != 0 ? null : isTest, (mask & 0x80) != 0 ? null : network,
                (mask & 0x100) != 0 ? null : appVersion, (mask & 0x200) != 0 ? null : deviceId,
                (mask & 0x400) != 0 ? null : carrier, (mask & 0x800) != 0 ? null : country,
                (mask & 0x1000) != 0 ? null : attribution);
    }

    /**
     * @inheritDoc
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void fillBundle(Bundle bundle) {
        Intrinsics.checkNotNull(bundle, StringDecryptor.decrypt(""));
        {
            String value = appId;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = placementId;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = packageName;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            long value = timestamp;
            bundle.putLong(StringDecryptor.decrypt(""), value);
        }
        {
            String value = sessionId;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = deviceId;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = carrier;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = country;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        if (isTest != null) {
            boolean value = isTest;
            bundle.putString(StringDecryptor.decrypt(""), value ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        }
        {
            String value = IdHelper.getAdvertisingId();
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = IdHelper.getLocale();
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        if (price != null) {
            {
                double value = price;
                bundle.putDouble(StringDecryptor.decrypt(""), value);
            }
            {
                double value = price;
                bundle.putDouble(StringDecryptor.decrypt(""), value);
            }
            {
                int priceValue = (int) price.doubleValue();
                {
                    int limit = DailyCounter.getLimit(ContextHolder.getContext(), priceValue);
                    int value = DailyCounter.getCount(ContextHolder.getContext(), priceValue);
                    bundle.putInt(StringDecryptor.decrypt(""), limit);
                    bundle.putInt(StringDecryptor.decrypt(""), value);
                }
                NamedCount counter = new NamedCount(
                    Strings.nullToEmpty(placementId),
                    priceValue
                );
                {
                    Optional<Integer> extend = ValueFilter.getMin()
                        .apply(counter);
                    Intrinsics.checkNotNullExpressionValue(extend, StringDecryptor.decrypt(""));
                    if (extend.isPresent()) {
                        Integer value = extend.get();
                        Intrinsics.checkNotNullExpressionValue(value, StringDecryptor.decrypt(""));
                        bundle.putInt(StringDecryptor.decrypt(""), value);
                    }
                    extend = ValueFilter.getMax()
                        .apply(counter);
                    Intrinsics.checkNotNullExpressionValue(extend, StringDecryptor.decrypt(""));
                    if (extend.isPresent()) {
                        Integer value = extend.get();
                        Intrinsics.checkNotNullExpressionValue(value, StringDecryptor.decrypt(""));
                        bundle.putInt(StringDecryptor.decrypt(""), value);
                    }
                }
            }
            if (placementId != null) {
                Double bid = price;
                PercentileCache cache = PercentileCache.getInstance();
                String mapKey = placementId;
                cache.recordScore(mapKey, bid);
            }
        }
        {
            String value = network;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = appVersion;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            int size = PercentileCache.getInstance()
                .getSelectedValue();
            bundle.putInt(StringDecryptor.decrypt(""), size);
        }
        if (this.attribution != null) {
            int value = this.attribution.getCode();
            bundle.putInt(StringDecryptor.decrypt(""), value);
        }
    }

    public ConversionEvent(String appId, String packageName, String placementId, long timestamp, Double price,
            String sessionId, Boolean isTest, String network, String appVersion, String deviceId,
            String carrier, String country, AttributionData attribution) {
        super(84029557);
        this.appId = appId;
        this.packageName = packageName;
        this.placementId = placementId;
        this.timestamp = timestamp;
        this.price = price;
        this.sessionId = sessionId;
        this.isTest = isTest;
        this.network = network;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.carrier = carrier;
        this.country = country;
        this.attribution = attribution;
    }
}
