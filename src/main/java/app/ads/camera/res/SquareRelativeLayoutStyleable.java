package app.ads.camera.res;

import com.mmxjandroid.txcameracts.R;

/**
 * Styleable ids of the square layout.
 */
public final class SquareRelativeLayoutStyleable {
    public static final int[] SquareRelativeLayout = R.styleable.SquareRelativeLayout;
    public static final int SquareRelativeLayout_width_percent_of_parent = R.styleable.SquareRelativeLayout_width_percent_of_parent;

    private SquareRelativeLayoutStyleable() {
    }
}
