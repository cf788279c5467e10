package app.analytics.event;

import android.os.Bundle;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.util.IdHelper;
import ads.inland.mediation.adapter.base.AttributionData;
import app.ranking.model.PercentileCache;

public final class RefundEvent
  extends app.analytics.event.BaseEvent {

  public final String id;
  public final String name;
  public final String sku;
  public final long timestamp;
  public final String reason;
  public final String currency;
  public final String category;
  public final String brand;
  public final Integer count;
  public final Double amount;
  public final String note;
  public final AttributionData attribution;
  public final String receiptUrl;
  public final Integer quantity;

  // Arguments whose bit is set in defaultsMask are replaced by null.
  public RefundEvent(final String id, final String name, final String sku, final long timestamp,
      final String reason, final String currency, final Double amount, final String category,
      final String note, final String brand, final Integer quantity, final Integer count,
      final AttributionData attribution, final String receiptUrl, final int defaultsMask,
      final DefaultConstructorMarker marker) {
    this(id, (defaultsMask & 2) != 0 ? null : name, sku, timestamp, reason, currency,
        (defaultsMask & 0x40) != 0 ? null : amount, (defaultsMask & 0x80) != 0 ? null : category,
        (defaultsMask & 0x100) != 0 ? null : note, (defaultsMask & 0x200) != 0 ? null : brand,
        (defaultsMask & 0x400) != 0 ? null : quantity, (defaultsMask & 0x800) != 0 ? null : count,
        (defaultsMask & 0x1000) != 0 ? null : attribution,
        (defaultsMask & 0x2000) != 0 ? null : receiptUrl);
  }

  public RefundEvent(final String id, final String name, final String sku, final long timestamp,
      final String reason, final String currency, final Double amount, final String category,
      final String note, final String brand, final Integer quantity, final Integer count,
      final AttributionData attribution, final String receiptUrl) {
    super(84030069);
    this.id = id;
    this.name = name;
    this.sku = sku;
    this.timestamp = timestamp;
    this.reason = reason;
    this.currency = currency;
    this.amount = amount;
    this.category = category;
    this.note = note;
    this.brand = brand;
    this.quantity = quantity;
    this.count = count;
    this.attribution = attribution;
    this.receiptUrl = receiptUrl;
  }

  @Override
  public void fillBundle(final Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, StringDecryptor.decrypt(""));
    bundle.putString(StringDecryptor.decrypt(""), this.id);
    bundle.putString(StringDecryptor.decrypt(""), this.name);
    bundle.putString(StringDecryptor.decrypt(""), this.sku);
    bundle.putLong(StringDecryptor.decrypt(""), this.timestamp);
    bundle.putString(StringDecryptor.decrypt(""), this.reason);
    bundle.putString(StringDecryptor.decrypt(""),
        this.currency);
    String primaryId = IdHelper.getId();
    bundle.putString(StringDecryptor.decrypt(""), primaryId);
    String secondaryId = IdHelper.getSecondaryId();
    bundle.putString(StringDecryptor.decrypt(""), secondaryId);
    bundle.putString(StringDecryptor.decrypt(""), this.category);
    bundle.putString(StringDecryptor.decrypt(""), this.note);
    bundle.putString(StringDecryptor.decrypt(""), this.brand);
    Integer quantity = this.quantity;
    if(quantity != null) {
      int quantityValue = quantity;
      bundle.putInt(StringDecryptor.decrypt(""), quantityValue);
    }
    Integer count = this.count;
    if(count != null) {
      int countValue = count;
      bundle.putInt(StringDecryptor.decrypt(""), countValue);
    }
    Double amount = this.amount;
    if(amount != null) {
      double amountValue = amount;
      bundle.putDouble(StringDecryptor.decrypt(""), amountValue);
    }
    AttributionData attributionData = this.attribution;
    if(attributionData != null) {
      int source = attributionData.getSource();
      bundle.putInt(StringDecryptor.decrypt(""), source);
    }
    int rank = PercentileCache.getInstance().getSelectedValue();
    bundle.putInt(StringDecryptor.decrypt(""), rank);
    bundle.putString(StringDecryptor.decrypt(""), this.receiptUrl);
  }
}
