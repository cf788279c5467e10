package app.ads.camera.module.adapter;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the filter rows. */
public final class FilterItemLayouts {
    public static final int item_operation_ui_filter_view = R.layout.item_operation_ui_filter_view;

    private FilterItemLayouts() {
    }
}
