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

  // Diagnostic values of the ad layer, kept in extras.

  public ProductEventBuilder setAttribution(@Nullable String attribution) {
    extras.putString("attribution", attribution);
    return this;
  }

  public ProductEventBuilder setName(@Nullable String name) {
    extras.putString("name", name);
    return this;
  }

  public ProductEventBuilder setDescription(@Nullable String description) {
    extras.putString("description", description);
    return this;
  }

  public ProductEventBuilder setMessage(@Nullable String message) {
    extras.putString("message", message);
    return this;
  }

  public ProductEventBuilder setEvent(@Nullable String event) {
    extras.putString("event", event);
    return this;
  }

  public ProductEventBuilder setCategory(@Nullable String category) {
    extras.putString("category", category);
    return this;
  }

  public ProductEventBuilder setThreadMode(@Nullable String threadMode) {
    extras.putString("thread_mode", threadMode);
    return this;
  }

  public ProductEventBuilder setDetail(@Nullable String detail) {
    extras.putString("detail", detail);
    return this;
  }

  public ProductEventBuilder setStackTrace(@Nullable String stackTrace) {
    extras.putString("stack_trace", stackTrace);
    return this;
  }

  public ProductEventBuilder setEventName(@Nullable String eventName) {
    extras.putString("event_name", eventName);
    return this;
  }

  public ProductEventBuilder setEventAction(@Nullable String eventAction) {
    extras.putString("event_action", eventAction);
    return this;
  }

  public ProductEventBuilder setAdPositionId(@Nullable String adPositionId) {
    extras.putString("ad_position_id", adPositionId);
    return this;
  }

  public ProductEventBuilder setPlacementId(@Nullable String placementId) {
    extras.putString("placement_id", placementId);
    return this;
  }

  public ProductEventBuilder setSourceTypeTag(@Nullable String sourceTypeTag) {
    extras.putString("source_type_tag", sourceTypeTag);
    return this;
  }

  public ProductEventBuilder setSourceName(@Nullable String sourceName) {
    extras.putString("source_name", sourceName);
    return this;
  }

  public ProductEventBuilder setThirdPartyName(@Nullable String thirdPartyName) {
    extras.putString("third_party_name", thirdPartyName);
    return this;
  }

  public ProductEventBuilder setErrorMessage(@Nullable String errorMessage) {
    extras.putString("error_message", errorMessage);
    return this;
  }

  public ProductEventBuilder setCount(int count) {
    extras.putInt("count", count);
    return this;
  }

  public ProductEventBuilder setAction(@Nullable String action) {
    extras.putString("action", action);
    return this;
  }

  public ProductEventBuilder setConfigValue(@Nullable String configValue) {
    extras.putString("config_value", configValue);
    return this;
  }

  public ProductEventBuilder setTarget(@Nullable String target) {
    extras.putString("target", target);
    return this;
  }

  public ProductEventBuilder setLabel(@Nullable String label) {
    extras.putString("label", label);
    return this;
  }

  public ProductEventBuilder setFlag(@Nullable String flag) {
    extras.putString("flag", flag);
    return this;
  }

  public ProductEventBuilder setSlotId(@Nullable String slotId) {
    extras.putString("slot_id", slotId);
    return this;
  }

  public ProductEventBuilder setDuration(@Nullable String duration) {
    extras.putString("duration", duration);
    return this;
  }

  public ProductEventBuilder setElapsedTime(@Nullable String elapsedTime) {
    extras.putString("elapsed_time", elapsedTime);
    return this;
  }

  public ProductEventBuilder setValue(@Nullable String value) {
    extras.putString("value", value);
    return this;
  }

  public ProductEventBuilder setSourceTag(@Nullable String sourceTag) {
    extras.putString("source_tag", sourceTag);
    return this;
  }

  public ProductEventBuilder setAdType(int adType) {
    extras.putInt("ad_type", adType);
    return this;
  }

  public ProductEventBuilder setDurationMs(int durationMillis) {
    extras.putInt("duration_ms", durationMillis);
    return this;
  }

  public ProductEventBuilder setElapsed(int elapsedMillis) {
    extras.putInt("elapsed", elapsedMillis);
    return this;
  }

  public ProductEventBuilder setLoadDuration(int loadMillis) {
    extras.putInt("load_duration", loadMillis);
    return this;
  }

  public ProductEventBuilder setTimeoutMs(int timeoutMillis) {
    extras.putInt("timeout_ms", timeoutMillis);
    return this;
  }

  public ProductEventBuilder setSessionId(@Nullable String sessionId) {
    extras.putString("session_id", sessionId);
    return this;
  }

  public ProductEventBuilder setUnitId(@Nullable String unitId) {
    extras.putString("unit_id", unitId);
    return this;
  }

  public ProductEventBuilder setClassName(@Nullable String className) {
    extras.putString("class_name", className);
    return this;
  }

  public ProductEventBuilder setClientId(@Nullable String clientId) {
    extras.putString("client_id", clientId);
    return this;
  }

  public ProductEventBuilder setOfferClass(@Nullable String offerClass) {
    extras.putString("offer_class", offerClass);
    return this;
  }

  public ProductEventBuilder setAdSource(@Nullable String adSource) {
    extras.putString("ad_source", adSource);
    return this;
  }

  public ProductEventBuilder setPositionId(@Nullable String positionId) {
    extras.putString("position_id", positionId);
    return this;
  }

  public ProductEventBuilder setReason(@Nullable String reason) {
    extras.putString("reason", reason);
    return this;
  }

  public ProductEventBuilder setType(int type) {
    extras.putInt("type", type);
    return this;
  }

  public ProductEventBuilder setType(@Nullable String type) {
    extras.putString("type", type);
    return this;
  }

  public ProductEventBuilder setIdentity(int identity) {
    extras.putInt("identity", identity);
    return this;
  }

  public ProductEventBuilder setDuration(int durationMillis) {
    extras.putInt("duration", durationMillis);
    return this;
  }

  public ProductEventBuilder setTitle(@Nullable String title) {
    extras.putString("title", title);
    return this;
  }
}
