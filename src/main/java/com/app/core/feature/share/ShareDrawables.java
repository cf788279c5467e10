package com.app.core.feature.share;

import com.mmxjandroid.txcameracts.R;

/** The drawable resources of the share-app picker ({@code app.widget.PickShareActivity}). */
public final class ShareDrawables {
    public static final int common_icon_more = R.drawable.common_icon_more;

    private ShareDrawables() {
    }
}
