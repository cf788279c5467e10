package app.camera.common.res;

import com.mmxjandroid.txcameracts.R;

/** Dimensions of the horizontal seek bar. */
public final class HorizontalSeekBarDimens {
    public static final int horizontal_progress_point_radius = R.dimen.horizontal_progress_point_radius;
    public static final int horizontal_progress_low_line_height = R.dimen.horizontal_progress_low_line_height;
    public static final int horizontal_progress_middle_line_height = R.dimen.horizontal_progress_middle_line_height;
    public static final int horizontal_progress_high_line_height = R.dimen.horizontal_progress_high_line_height;
    public static final int horizontal_progress_line_width = R.dimen.horizontal_progress_line_width;
    public static final int horizontal_progress_point_margin_top = R.dimen.horizontal_progress_point_margin_top;

    private HorizontalSeekBarDimens() {
    }
}
