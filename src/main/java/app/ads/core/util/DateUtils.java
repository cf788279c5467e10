package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static com.google.common.base.Preconditions.checkNotNull;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Calendar;
import java.util.Date;

/** Provides API for {@link Date} and {@link Calendar}. */
@RestrictTo(LIBRARY_GROUP)
public final class DateUtils {
  /** Checks if two {@link Calendar}s are at the same date. */
  public static boolean isSameDay(@NonNull Calendar calendar1, @NonNull Calendar calendar2) {
    checkNotNull(calendar1);
    checkNotNull(calendar2);
    // ERA is compared too because YEAR counts within an era, so 1 BC and 1 AD would otherwise both
    // read as year 1.
    return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA)
        && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
        && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
  }

  /** Checks if the two {@link Date}s in the same day. */
  public static boolean isSameDay(@NonNull Date date1, @NonNull Date date2) {
    checkNotNull(date1);
    checkNotNull(date2);
    // Both dates are read in the device's default time zone and calendar. The same pair of
    // instants can give a different answer on a device set to another zone.
    Calendar calendar1 = Calendar.getInstance();
    calendar1.setTime(date1);
    Calendar calendar2 = Calendar.getInstance();
    calendar2.setTime(date2);
    return isSameDay(calendar1, calendar2);
  }
}
