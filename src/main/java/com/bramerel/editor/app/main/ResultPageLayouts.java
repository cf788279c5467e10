package com.bramerel.editor.app.main;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the result page's views. */
public final class ResultPageLayouts {
    public static final int layout_result_progress = R.layout.layout_result_progress;
    public static final int item_header_result_tap = R.layout.item_header_result_tap;

    private ResultPageLayouts() {
    }
}
