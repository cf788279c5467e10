package app.media;

import android.content.Context;

/** Dp to pixels under the name the resource tabs call it by. */
public final class Picture {
    private Picture() {
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }
}
