package app.analytics.event;

import android.os.Bundle;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ads.inland.mediation.adapter.base.AttributionData;
import app.ads.mediation.adapter.util.ErrorCodeHolder;
import app.ranking.model.PercentileCache;

import app.ads.util.IdHelper;

public final class ConversionParamsLite extends BaseEvent {

    public final String appId;
    public final String packageName;
    public final String placementId;
    public final long timestamp;
    public final Double score;
    public final Boolean isTest;
    public final String network;
    public final AttributionData attribution;

    public final String appVersion;

    public final String adFormat;

    public final Integer width;
    public final Integer height;

    public final String extra;

    // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
    public ConversionParamsLite(String appId, String packageName, String placementId, long timestamp,
            String adFormat, Double score, Boolean isTest, String network, String appVersion, Integer width,
            Integer height, AttributionData attribution, String extra, int mask, DefaultConstructorMarker marker) {
        this(appId, (mask & 2) != 0 ? null : packageName, placementId, timestamp, adFormat,
                (mask & 0x20) != 0 ? null : score, (mask & 0x40) != 0 ? null : isTest,
                (mask & 0x80) != 0 ? null : network, (mask & 0x100) != 0 ? null : appVersion,
                (mask & 0x200) != 0 ? null : width, (mask & 0x400) != 0 ? null : height,
                (mask & 0x800) != 0 ? null : attribution, (mask & 0x1000) != 0 ? null : extra);
    }

    @Override
    public void fillBundle(Bundle bundle) {
        Intrinsics.checkNotNull(bundle, StringDecryptor.decrypt(""));
        {
            String value = appId;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = packageName;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = placementId;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            long value = timestamp;
            bundle.putLong(StringDecryptor.decrypt(""), value);
        }
        {
            String value = ErrorCodeHolder.current.adFormat;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = IdHelper.getAdvertisingId();
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = IdHelper.getLocale();
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        if (isTest != null) {
            boolean value = isTest;
            bundle.putString(StringDecryptor.decrypt(""), value ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        }
        {
            String value = adFormat;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = network;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        {
            String value = appVersion;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
        if (width != null) {
            int value = width;
            bundle.putInt(StringDecryptor.decrypt(""), value);
        }
        if (height != null) {
            int value = height;
            bundle.putInt(StringDecryptor.decrypt(""), value);
        }
        if (score != null) {
            double value = score;
            bundle.putDouble(StringDecryptor.decrypt(""), value);
        }
        if (attribution != null) {
            int value = attribution.getCode();
            bundle.putInt(StringDecryptor.decrypt(""), value);
        }
        {
            int size = PercentileCache.getInstance().getSelectedValue();
            bundle.putInt(StringDecryptor.decrypt(""), size);
        }
        {
            String value = extra;
            bundle.putString(StringDecryptor.decrypt(""), value);
        }
    }

    public ConversionParamsLite(String appId, String packageName, String placementId, long timestamp,
            String adFormat, Double score, Boolean isTest, String network, String appVersion, Integer width,
            Integer height, AttributionData attribution, String extra) {
        super(84030069);
        this.appId = appId;
        this.packageName = packageName;
        this.placementId = placementId;
        this.timestamp = timestamp;
        this.adFormat = adFormat;
        this.score = score;
        this.isTest = isTest;
        this.network = network;
        this.appVersion = appVersion;
        this.width = width;
        this.height = height;
        this.attribution = attribution;
        this.extra = extra;
    }

}
