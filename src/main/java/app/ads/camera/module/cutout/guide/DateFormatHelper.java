package app.ads.camera.module.cutout.guide;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateFormatHelper {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Date helpers using the device's default time zone and locale, with a new formatter per call.
     */
    public static final class Companion {     public Companion() {}  public /* synthetic */ Companion(DefaultConstructorMarker marker) { this(); }             @SuppressLint("SimpleDateFormat")

        public final String formatDate(long dateTime) {
            String format = new SimpleDateFormat("yyyy.MM.dd").format(new Date(dateTime));
            Intrinsics.checkNotNullExpressionValue(format, "df.format(Date(millis))");
            return format;
        }

        /**
         * Compares calendar years only, ignoring month and day, and subtracts the current year
         * from the given one. So it is true only for dates more than 50 years in the future: a
         * date in 2080 checked during 2024 gives 56, which is true.
         */
        public final boolean isOverFiftyYears(long dateTime) {
            Date now = new Date(System.currentTimeMillis());
            Date date = new Date(dateTime);
            Calendar cal = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal.setTime(now);
            cal2.setTime(date);
            // Field 1 is Calendar.YEAR.
            return cal2.get(1) - cal.get(1) > 50;
        }

        @SuppressLint("SimpleDateFormat")

        public final String formatDateTime(long dateTime) {
            String format = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(dateTime));
            Intrinsics.checkNotNullExpressionValue(format, "df.format(Date(millis))");
            return format;
        }
    }
}
