package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Array;
import java.util.Objects;

/*** Provides utility API for {@link Array}. */
@RestrictTo(LIBRARY_GROUP)
public final class ArrayUtils {
  /** Checks if the array is null or empty. */
  public static <T> boolean isEmpty(@Nullable T[] array) {
    return null == array || array.length == 0;
  }

  /** Copy and converts the given array. */
  @NonNull
  @SuppressWarnings("unchecked")
  public static <D, S> D[] copyToArray(@NonNull Class<D> destClazz, @NonNull S[] source) {
    // Checked here so a null argument fails at once rather than inside Array.newInstance.
    Objects.requireNonNull(destClazz);
    Objects.requireNonNull(source);
    // The array's runtime component type is destClazz, so storing an element that is not a D
    // throws ArrayStoreException. A primitive destClazz makes this cast throw ClassCastException.
    // Null elements are copied as null.
    Object[] result = (Object[]) Array.newInstance(destClazz, source.length);
    for (int i = 0; i < source.length; i++) {
      result[i] = source[i];
    }
    return (D[]) result;
  }

}
