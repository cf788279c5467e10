package app.core.common.config6;

import com.mmxjandroid.txcameracts.R;

/** Styles of the unsupported-resource notice. */
public final class NoticeDialogStyles {
    public static final int dialog = R.style.dialog;
    public static final int square_moment_report_dialog_style = R.style.square_moment_report_dialog_style;
}
