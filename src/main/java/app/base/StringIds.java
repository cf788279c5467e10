package app.base;

import com.mmxjandroid.txcameracts.R;

/** String resource ids of the base screens. */
public final class StringIds {
    public static final int nc_base_loading = R.string.nc_base_loading;

    private StringIds() {
    }
}
