package app.media;

import android.content.Context;
import android.text.format.Formatter;

/**
 * Turns a byte count into the short human-readable size shown under a gallery item, e.g. "2.4 MB".
 */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static String format(Context context, long sizeBytes) {
        return Formatter.formatFileSize(context, sizeBytes);
    }
}
