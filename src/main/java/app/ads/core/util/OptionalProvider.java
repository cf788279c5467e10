package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

/**
 * Provides a value as an {@link Optional}.
 *
 * @param <T> the type of the provided value.
 */
@RestrictTo(LIBRARY_GROUP)
public interface OptionalProvider<T> {
  /** Gets the optional value. */
  @NonNull
  Optional<T> get();
}
