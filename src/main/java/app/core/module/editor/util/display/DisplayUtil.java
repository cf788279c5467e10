package app.core.module.editor.util.display;

import android.content.Context;

/** Sizes in pixels from density-independent units. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int resolveSize(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
