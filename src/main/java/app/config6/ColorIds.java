package app.config6;

import com.mmxjandroid.txcameracts.R;

/** Colours of the exception layout. */
public final class ColorIds {
    public static final int exception_text_grey_color = R.color.exception_text_grey_color;

    private ColorIds() {
    }
}
