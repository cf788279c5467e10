package com.app.core.feature.share;

import com.mmxjandroid.txcameracts.R;

/** The color resources of the share-app picker ({@code app.widget.PickShareActivity}). */
public final class ShareColors {
    public static final int social_mask_color = R.color.social_mask_color;

    private ShareColors() {
    }
}
