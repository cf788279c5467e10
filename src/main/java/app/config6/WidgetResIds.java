package app.config6;

import com.mmxjandroid.txcameracts.R;

/** Colours of the horizontal seek bar. */
public final class WidgetResIds {
    public static final int horizontal_progress_high_line_color = R.color.horizontal_progress_high_line_color;
    public static final int horizontal_progress_color = R.color.horizontal_progress_color;

    public static final int icon_g_error = R.drawable.icon_g_error;
    public static final int icon_g_empty = R.drawable.icon_g_empty;
    public static final int icon_g_no_net = R.drawable.icon_g_no_net;

    private WidgetResIds() {
    }
}
