package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static com.google.common.base.Strings.isNullOrEmpty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides API to traverse a {@link JSONObject} and returns a value as an {@link Optional} object.
 */
@RestrictTo(LIBRARY_GROUP)
public final class JsonOptionals {
  /** Gets an int value. */
  @NonNull
  public static Optional<Integer> getInt(@Nullable JSONObject data, @Nullable String key) {
    // A null data object, a null or empty key, or a missing key all give absent rather than
    // throwing.
    if (data == null || isNullOrEmpty(key) || !data.has(key)) {
      return Optional.absent();
    }
    try {
      // A value that exists but cannot be read as an int also gives absent, so absent does not
      // mean the key is missing.
      return Optional.of(data.getInt(key));
    } catch (JSONException e) {
      return Optional.absent();
    }
  }

  /** Gets a long value. */
  @NonNull
  public static Optional<Long> getLong(@Nullable JSONObject data, @Nullable String key) {
    if (data == null || isNullOrEmpty(key) || !data.has(key)) {
      return Optional.absent();
    }
    try {
      // Same rules as getInt: absent when the key is missing or the value cannot be read as a
      // long.
      return Optional.of(data.getLong(key));
    } catch (JSONException e) {
      return Optional.absent();
    }
  }

  /** The same as getJSONArray. */
  public static Optional<JSONArray> optArray(@Nullable JSONObject data, @Nullable String key) {
    return getJSONArray(data, key);
  }

  /** Gets a JSONArray value. */
  @NonNull
  public static Optional<JSONArray> getJSONArray(@Nullable JSONObject data, @Nullable String key) {
    if (data == null || isNullOrEmpty(key) || !data.has(key)) {
      return Optional.absent();
    }
    try {
      // Absent when the value stored under the key is not a JSONArray.
      return Optional.of(data.getJSONArray(key));
    } catch (JSONException e) {
      return Optional.absent();
    }
  }

  /** Gets a String value. */
  @NonNull
  public static Optional<String> getString(@Nullable JSONObject data, @Nullable String key) {
    if (data == null || isNullOrEmpty(key) || !data.has(key)) {
      return Optional.absent();
    }
    try {
      // Absent when the key is missing or getString throws.
      return Optional.of(data.getString(key));
    } catch (JSONException e) {
      return Optional.absent();
    }
  }

  /** The String value under {@code key}, as {@link #getString}. */
  @NonNull
  public static Optional<String> getOptional(@Nullable JSONObject data, @Nullable String key) {
    return getString(data, key);
  }
}
