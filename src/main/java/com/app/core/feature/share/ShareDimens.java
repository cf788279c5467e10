package com.app.core.feature.share;

import com.mmxjandroid.txcameracts.R;

/** The dimen resources of the share-app picker ({@code app.widget.PickShareActivity}). */
public final class ShareDimens {
    public static final int dimen_10dp = R.dimen.dimen_10dp;

    private ShareDimens() {
    }
}
