package app.ads.sdk.module.privacy;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** Text helpers of the dialogs. */
public final class DialogFontHelper {

    /** Sets the dialogs' title font (the bold system face) on {@code textView}. */
    public static void setTextFont(Context context, TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
