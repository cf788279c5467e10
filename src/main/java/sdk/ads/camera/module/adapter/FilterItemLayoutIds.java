package sdk.ads.camera.module.adapter;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the filter strip. */
public final class FilterItemLayoutIds {
    public static final int item_operation_ui_filter_view = R.layout.item_operation_ui_filter_view;
}
