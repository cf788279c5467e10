package app.config6;

import com.mmxjandroid.txcameracts.R;

/** Dimensions of the exception layout. */
public final class ExceptionLayoutDimens {
    public static final int exception_icon_width = R.dimen.exception_icon_width;
    public static final int exception_icon_height = R.dimen.exception_icon_height;
    public static final int exception_text_size = R.dimen.exception_text_size;
    public static final int exception_retry_margin_top = R.dimen.exception_retry_margin_top;

    private ExceptionLayoutDimens() {
    }
}
