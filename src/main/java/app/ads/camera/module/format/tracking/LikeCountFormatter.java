/*
 * Turns like counts into text. Counts below one million get grouping separators from a shared
 * DecimalFormat, and larger counts become whole millions followed by "M+". The static format
 * method delegates to the Companion, which creates the shared format on first use unless
 * setDecimalFormat already supplied one.
 */
package app.ads.camera.module.format.tracking;

import java.text.DecimalFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LikeCountFormatter {
    public static DecimalFormat decimalFormat;
    public static final Companion companion = new Companion(null);

    public static final DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }


    public static final void setDecimalFormat(DecimalFormat value) {
        decimalFormat = value;
    }


    public static final String format(long likeTimes) {
        return companion.format(likeTimes);
    }

    public static final class Companion {
        public Companion() {}

        // Counts of a million or more are shown as whole millions followed by "M+".
        public final String format(long likeTimes) {
            String result;
            // A format supplied through setDecimalFormat is kept, because the default is built
            // only while the field is still null.
            if (decimalFormat == null) {
                decimalFormat = new DecimalFormat(",###");
            }
            // For example, 1234 becomes "1,234" with the default pattern, using the default
            // locale's separator. Negative counts also take this branch.
            if (likeTimes < 1000000) {
                DecimalFormat decimalFormat = getDecimalFormat();
                Intrinsics.checkNotNull(decimalFormat);
                result = decimalFormat.format(likeTimes);
                Intrinsics.checkNotNullExpressionValue(result, "sDecimalFormat!!.format(likeTimes)");
            } else {
                // Integer division drops the remainder, so 2,500,000 gives 2 and the result is
                // "2M+".
                long millions = likeTimes / 1000000;
                DecimalFormat decimalFormat2 = getDecimalFormat();
                Intrinsics.checkNotNull(decimalFormat2);
                result = Intrinsics.stringPlus(decimalFormat2.format(millions), "M+");
            }
            return result;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
