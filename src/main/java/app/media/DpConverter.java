package app.media;

import android.content.Context;

/** Dp to pixels under the name the resource tabs call it by. */
public final class DpConverter {
    private DpConverter() {
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }
}
