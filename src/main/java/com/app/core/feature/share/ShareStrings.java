package com.app.core.feature.share;

import com.mmxjandroid.txcameracts.R;

/** The string resources of the share-app picker ({@code app.widget.PickShareActivity}). */
public final class ShareStrings {
    public static final int error_msg_no_file_information = R.string.error_msg_no_file_information;
    public static final int store_more = R.string.store_more;

    private ShareStrings() {
    }
}
