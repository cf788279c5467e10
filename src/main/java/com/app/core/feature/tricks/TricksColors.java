package com.app.core.feature.tricks;

import com.mmxjandroid.txcameracts.R;

/**
 * Colour resource ids of the tricks screens.
 */
public final class TricksColors {
    public static final int transparent = R.color.fun_transparent;
    public static final int colorAccent = R.color.colorAccent;

    private TricksColors() {
    }
}
