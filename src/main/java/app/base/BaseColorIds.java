package app.base;

import com.mmxjandroid.txcameracts.R;

/** Colour resource ids of the base screens. */
public final class BaseColorIds {
    public static final int nc_base_color_black = R.color.nc_base_color_black;

    private BaseColorIds() {
    }
}
