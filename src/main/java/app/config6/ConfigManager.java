package app.config6;

import com.mmxjandroid.txcameracts.R;

/** Colours of the horizontal seek bar. */
public final class ConfigManager {
    public static final int horizontal_progress_high_line_color = R.color.horizontal_progress_high_line_color;
    public static final int horizontal_progress_color = R.color.horizontal_progress_color;

    private ConfigManager() {
    }
}
