/*
 * Parses decimal text into an Integer or a Long wrapped in a Guava Optional, returning absent
 * instead of throwing for null, empty or malformed input.
 */
package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static com.google.common.base.Strings.isNullOrEmpty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

/*** Provides utility API for parsing numbers. */
@RestrictTo(LIBRARY_GROUP)
public final class NumberParser {
  /** Parses a string to int. */
  @NonNull
  public static Optional<Integer> parseInt(@Nullable String target) {
    if (isNullOrEmpty(target)) {
      return Optional.absent();
    }
    try {
      return Optional.of(Integer.parseInt(target));
    } catch (NumberFormatException e) {
      return Optional.absent();
    }
  }

  /** Parses a string to long. */
  @NonNull
  public static Optional<Long> parseLong(@Nullable String target) {
    if (isNullOrEmpty(target)) {
      return Optional.absent();
    }
    try {
      // The same rules apply at 64-bit range, so "2147483648", which fails parseInt, succeeds
      // here.
      return Optional.of(Long.parseLong(target));
    } catch (NumberFormatException e) {
      return Optional.absent();
    }
  }
}
