package com.app.core.feature.tricks;

import com.mmxjandroid.txcameracts.R;

/**
 * View ids of the tricks screens.
 */
public final class TricksIds {
    public static final int fl_tricks_container = R.id.fl_tricks_container;

    private TricksIds() {
    }
}
