package com.app.core.feature.tricks;

import com.mmxjandroid.txcameracts.R;

/**
 * Layout ids of the tricks screens.
 */
public final class TricksLayouts {
    public static final int activity_tricks = R.layout.activity_tricks;

    private TricksLayouts() {
    }
}
