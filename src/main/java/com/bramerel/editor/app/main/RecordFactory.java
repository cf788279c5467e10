package com.bramerel.editor.app.main;

import com.mmxjandroid.txcameracts.R;

/** Text colours of the result page's option row: selected and not. */
public final class RecordFactory {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int color_666666 = R.color.color_666666;
    public static final int transparent = R.color.transparent;

    private RecordFactory() {
    }
}
