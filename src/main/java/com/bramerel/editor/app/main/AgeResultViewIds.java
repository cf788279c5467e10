package com.bramerel.editor.app.main;

import com.mmxjandroid.txcameracts.R;

/** View ids of the result page's age view. */
public final class AgeResultViewIds {
    public static final int tvFreeView = R.id.tvFreeView;
    public static final int view_seek_bar = R.id.view_seek_bar;
    public static final int ly_header = R.id.ly_header;
    public static final int tv_desc = R.id.tv_desc;

    private AgeResultViewIds() {
    }
}
