package app.core.ui.base;

import android.content.Context;
import android.util.TypedValue;

/** Dimension helper of the watermark rows. */
public final class DipConverter {
    private DipConverter() {
    }

    /** The given dp in pixels of the context's display. */
    public static float dp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
