package app.ads.camera.module.res;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the filter strip. */
public final class FilterStripLayouts {
    public static final int filter_list_view = R.layout.filter_list_view;
}
