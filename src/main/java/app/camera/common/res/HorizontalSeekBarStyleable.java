package app.camera.common.res;

import com.mmxjandroid.txcameracts.R;

/** Styleable attributes of the horizontal seek bar. */
public final class HorizontalSeekBarStyleable {
    public static final int[] HorizontalSeekBarView = R.styleable.HorizontalSeekBarView;
    public static final int HorizontalSeekBarView_selectedLineColor = R.styleable.HorizontalSeekBarView_selectedLineColor;
    public static final int HorizontalSeekBarView_centerPointRadius = R.styleable.HorizontalSeekBarView_centerPointRadius;
    public static final int HorizontalSeekBarView_centerPointSelect = R.styleable.HorizontalSeekBarView_centerPointSelect;

    private HorizontalSeekBarStyleable() {
    }
}
