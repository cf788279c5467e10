package app.web;

import com.mmxjandroid.txcameracts.R;

/**
 * Layout ids of the web page screens.
 */
public final class LayoutIds {
    public static final int nc_base_activity_web = R.layout.nc_base_activity_web;

    private LayoutIds() {
    }
}
