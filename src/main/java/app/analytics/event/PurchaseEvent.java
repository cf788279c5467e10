package app.analytics.event;

import android.os.Bundle;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.util.IdHelper;
import ads.inland.mediation.adapter.base.AttributionData;
import app.ranking.model.PercentileCache;

public final class PurchaseEvent
  extends app.analytics.event.BaseEvent {

  public final String id;
  public final String name;
  public final String sku;
  public final long timestamp;
  public final String currency;
  public final String brand;
  public final String region;
  public final String token;
  public final Boolean trial;
  public final String category;
  public final String variant;
  public final Double price;
  public final AttributionData attribution;

  // Arguments whose bit is set in defaultsMask are replaced by null.
  public PurchaseEvent(final String id, final String name, final String sku,
      final long timestamp, final Double price, final String currency, final Boolean trial,
      final String category, final String variant, final String brand, final String region,
      final String token, final AttributionData attribution, final int defaultsMask,
      final DefaultConstructorMarker marker) {
    this(id, (defaultsMask & 2) != 0 ? null : name, sku, timestamp, price, currency,
        (defaultsMask & 0x40) != 0 ? null : trial, (defaultsMask & 0x80) != 0 ? null : category,
        (defaultsMask & 0x100) != 0 ? null : variant, (defaultsMask & 0x200) != 0 ? null : brand,
        (defaultsMask & 0x400) != 0 ? null : region, (defaultsMask & 0x800) != 0 ? null : token,
        (defaultsMask & 0x1000) != 0 ? null : attribution);
  }

  public PurchaseEvent(final String id, final String name, final String sku,
      final long timestamp, final Double price, final String currency, final Boolean trial,
      final String category, final String variant, final String brand, final String region,
      final String token, final AttributionData attribution) {
    super(84029813);
    this.id = id;
    this.name = name;
    this.sku = sku;
    this.timestamp = timestamp;
    this.price = price;
    this.currency = currency;
    this.trial = trial;
    this.category = category;
    this.variant = variant;
    this.brand = brand;
    this.region = region;
    this.token = token;
    this.attribution = attribution;
  }

  @Override
  public void fillBundle(final Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, StringDecryptor.decrypt(""));
    bundle.putString(StringDecryptor.decrypt(""), this.id);
    bundle.putString(StringDecryptor.decrypt(""), this.sku);
    bundle.putString(StringDecryptor.decrypt(""), this.name);
    bundle.putLong(StringDecryptor.decrypt(""), this.timestamp);
    bundle.putString(StringDecryptor.decrypt(""), this.currency);
    bundle.putString(StringDecryptor.decrypt(""), this.brand);
    bundle.putString(StringDecryptor.decrypt(""), this.region);
    bundle.putString(StringDecryptor.decrypt(""), this.token);
    Boolean trial = this.trial;
    if(trial != null) {
      bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(
          trial ? "" : ""));
    }
    String primaryId = IdHelper.getId();
    bundle.putString(StringDecryptor.decrypt(""), primaryId);
    String secondaryId = IdHelper.getSecondaryId();
    bundle.putString(StringDecryptor.decrypt(""), secondaryId);
    Double price = this.price;
    if(price != null) {
      double priceValue = price;
      bundle.putDouble(StringDecryptor.decrypt(""), priceValue);
    }
    bundle.putString(StringDecryptor.decrypt(""), this.category);
    bundle.putString(StringDecryptor.decrypt(""), this.variant);
    int rank = PercentileCache.getInstance().getSelectedValue();
    bundle.putInt(StringDecryptor.decrypt(""), rank);
    Double priceAgain = this.price;
    if(priceAgain != null) {
      double priceAgainValue = priceAgain;
      bundle.putDouble(StringDecryptor.decrypt(""), priceAgainValue);
    }
    AttributionData attributionData = this.attribution;
    if(attributionData != null) {
      int source = attributionData.getSource();
      bundle.putInt(StringDecryptor.decrypt(""), source);
    }
  }
}
