package app.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Strings;

import static app.ads.camera.module.StringDecryptor.decrypt;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@SuppressWarnings({"unused", "WeakerAccess"})
public class ProductEventBuilder extends CommandBuilder {

  @Nullable public String productId;

  @Nullable public String couponCode;
  @Nullable public String variant;
  @Nullable public Integer quantity;
  @Nullable public String currency;
  @Nullable public Integer price;
  @Nullable public String productName;
  @Nullable public String brandName;
  @Nullable public String source;
  @Nullable public String referrer;

  @Override public int getVersion() {
    return 67240565;
  }

  @NonNull @Override public String getEventName() {
    return decrypt("");
  }

  @NonNull @Override public Bundle toBundle() {
    final Bundle bundle = new Bundle();
    if (!Strings.isNullOrEmpty(productId)) {
      bundle.putString(decrypt(""), productId);
    }
    if (!Strings.isNullOrEmpty(couponCode)) {
      bundle.putString(decrypt(""), couponCode);
    }
    if (!Strings.isNullOrEmpty(variant)) {
      bundle.putString(decrypt(""), variant);
    }
    if (!Strings.isNullOrEmpty(referrer)) {
      bundle.putString(decrypt(""), referrer);
    }
    if (!Strings.isNullOrEmpty(currency)) {
      bundle.putString(decrypt(""), currency);
    }
    if (!Strings.isNullOrEmpty(brandName)) {
      bundle.putString(decrypt(""), brandName);
    }
    if (!Strings.isNullOrEmpty(productName)) {
      bundle.putString(decrypt(""), productName);
    }
    if (!Strings.isNullOrEmpty(source)) {
      bundle.putString(decrypt(""), source);
    }
    if (quantity != null) {
      bundle.putInt(decrypt(""), quantity);
    }
    if (price != null) {
      bundle.putInt(decrypt(""), price);
    }
    return bundle;
  }

  public ProductEventBuilder setProductId(@Nullable String id) {
    productId = id;
    return this;
  }

  public ProductEventBuilder setCouponCode(@Nullable String type) {
    couponCode = type;
    return this;
  }

  public ProductEventBuilder setVariant(@Nullable String id) {
    variant = id;
    return this;
  }

  public ProductEventBuilder setQuantity(@Nullable Integer quantity) {
    this.quantity = quantity;
    return this;
  }

  public ProductEventBuilder setCurrency(@Nullable String currencyCode) {
    this.currency = currencyCode;
    return this;
  }

  public ProductEventBuilder setPrice(@Nullable Integer price) {
    this.price = price;
    return this;
  }

  public ProductEventBuilder setProductName(@Nullable String productName) {
    this.productName = productName;
    return this;
  }

  public ProductEventBuilder setBrandName(@Nullable String brandName) {
    this.brandName = brandName;
    return this;
  }

  public ProductEventBuilder setSource(@Nullable String source) {
    this.source = source;
    return this;
  }

  public ProductEventBuilder setReferrer(@Nullable String referrer) {
    this.referrer = referrer;
    return this;
  }
}
