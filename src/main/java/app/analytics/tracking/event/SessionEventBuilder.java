package app.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import static app.ads.camera.module.StringDecryptor.decrypt;

@SuppressWarnings("WeakerAccess")
public class SessionEventBuilder extends CommandBuilder {

  @Nullable public String sessionId;
  @Nullable public String platform;
  @Nullable public String osVersion;
  @Nullable public Integer sdkVersion;
  @Nullable public String country;
  @Nullable public String region;
  @Nullable public String locale;
  @Nullable public String currency;
  @Nullable public String installSource;

  @Nullable public String appName;
  @Nullable public String appVersion;
  @Nullable public Integer sessionCount;
  @Nullable public Integer sessionLength;
  @Nullable public String deviceId;
  @Nullable public String timeZone;
  @Nullable public String networkType;
  @Nullable public Integer screenWidth;
  @Nullable public Integer screenHeight;
  @Nullable public String advertisingId;

  @Override public int getVersion() {
    return 67244405;
  }

  @NonNull @Override public String getEventName() {
    return decrypt("");
  }

  @NonNull @Override public Bundle toBundle() {
    final Bundle bundle = new Bundle();
    if (!Strings.isNullOrEmpty(deviceId)) {
      bundle.putString(decrypt(""), deviceId);
    }
    if (!Strings.isNullOrEmpty(advertisingId)) {
      bundle.putString(decrypt(""), advertisingId);
    }
    if (!Strings.isNullOrEmpty(osVersion)) {
      bundle.putString(decrypt(""), osVersion);
    }
    if (!Strings.isNullOrEmpty(currency)) {
      bundle.putString(decrypt(""), currency);
    }
    if (screenWidth != null) {
      bundle.putInt(decrypt(""), screenWidth);
    }
    if (screenHeight != null) {
      bundle.putInt(decrypt(""), screenHeight);
    }
    if (!Strings.isNullOrEmpty(platform)) {
      bundle.putString(decrypt(""), platform);
    }
    if (sessionCount != null) {
      bundle.putInt(decrypt(""), sessionCount);
    }
    if (!Strings.isNullOrEmpty(networkType)) {
      bundle.putString(decrypt(""), networkType);
    }
    if (!Strings.isNullOrEmpty(country)) {
      bundle.putString(decrypt(""), country);
    }
    if (!Strings.isNullOrEmpty(sessionId)) {
      bundle.putString(decrypt(""), sessionId);
    }
    if (!Strings.isNullOrEmpty(timeZone)) {
      bundle.putString(decrypt(""), timeZone);
    }
    if (!Strings.isNullOrEmpty(appVersion)) {
      bundle.putString(decrypt(""), appVersion);
    }
    if (!Strings.isNullOrEmpty(appName)) {
      bundle.putString(decrypt(""), appName);
    }
    if (sessionLength != null) {
      bundle.putInt(decrypt(""), sessionLength);
    }
    if (sdkVersion != null) {
      bundle.putInt(decrypt(""), sdkVersion);
    }
    if (!Strings.isNullOrEmpty(installSource)) {
      bundle.putString(decrypt(""), installSource);
    }
    if (!Strings.isNullOrEmpty(region)) {
      bundle.putString(decrypt(""), region);
    }
    if (!Strings.isNullOrEmpty(locale)) {
      bundle.putString(decrypt(""), locale);
    }
    return bundle;
  }

  @NonNull public SessionEventBuilder setSessionLength(@Nullable Integer length) {
    sessionLength = length;
    return this;
  }

  @NonNull public SessionEventBuilder setSessionId(@Nullable String id) {
    sessionId = id;
    return this;
  }

  @NonNull public SessionEventBuilder setCurrency(@Nullable String currencyCode) {
    currency = currencyCode;
    return this;
  }

  @NonNull public SessionEventBuilder setPlatform(@Nullable String platform) {
    this.platform = platform;
    return this;
  }

  @NonNull public SessionEventBuilder setOsVersion(@Nullable String osVersion) {
    this.osVersion = osVersion;
    return this;
  }

  @NonNull public SessionEventBuilder setDeviceId(@Nullable String id) {
    this.deviceId = id;
    return this;
  }

  @NonNull public SessionEventBuilder setTimeZone(@Nullable String timeZone) {
    this.timeZone = timeZone;
    return this;
  }

  @NonNull public SessionEventBuilder setAdvertisingId(@Nullable String advertisingId) {
    this.advertisingId = advertisingId;
    return this;
  }

  @NonNull public SessionEventBuilder setCountry(@Nullable String type) {
    country = type;
    return this;
  }

  @NonNull public SessionEventBuilder setRegion(@Nullable String region) {
    this.region = region;
    return this;
  }

  @NonNull public SessionEventBuilder setAppName(@Nullable String name) {
    appName = name;
    return this;
  }

  @NonNull public SessionEventBuilder setAppVersion(@Nullable String version) {
    appVersion = version;
    return this;
  }

  // Diagnostic values of the ad layer, kept in extras.

  public SessionEventBuilder setSubType(@Nullable String subType) {
    extras.putString("sub_type", subType);
    return this;
  }

  public SessionEventBuilder setAction(@Nullable String action) {
    extras.putString("action", action);
    return this;
  }

  public SessionEventBuilder setName(@Nullable String name) {
    extras.putString("name", name);
    return this;
  }

  public SessionEventBuilder setDetail(@Nullable String detail) {
    extras.putString("detail", detail);
    return this;
  }

  public SessionEventBuilder setType(@Nullable String type) {
    extras.putString("type", type);
    return this;
  }

  public SessionEventBuilder setMessage(@Nullable String message) {
    extras.putString("message", message);
    return this;
  }

  public SessionEventBuilder setSlotId(@Nullable String slotId) {
    extras.putString("slot_id", slotId);
    return this;
  }

  public SessionEventBuilder setHulkAdDestroyed(@Nullable String destroyed) {
    extras.putString("ad_destroyed", destroyed);
    return this;
  }

  public SessionEventBuilder setEventName(@Nullable String eventName) {
    extras.putString("event_name", eventName);
    return this;
  }

  public SessionEventBuilder setCategory(@Nullable String category) {
    extras.putString("category", category);
    return this;
  }

  public SessionEventBuilder setTag(@Nullable String tag) {
    extras.putString("tag", tag);
    return this;
  }

  public SessionEventBuilder setStatus(@Nullable String status) {
    extras.putString("status", status);
    return this;
  }

  public SessionEventBuilder setKey(@Nullable String key) {
    extras.putString("key", key);
    return this;
  }

  public SessionEventBuilder setValue(@Nullable String value) {
    extras.putString("value", value);
    return this;
  }

  public SessionEventBuilder setErrorMessage(@Nullable String errorMessage) {
    extras.putString("error_message", errorMessage);
    return this;
  }

  /** Same as {@link #setErrorMessage}. */
  public SessionEventBuilder setError(@Nullable String error) {
    return setErrorMessage(error);
  }
}
