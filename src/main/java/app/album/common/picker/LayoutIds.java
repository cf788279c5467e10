package app.album.common.picker;

import com.mmxjandroid.txcameracts.R;

/**
 * Layouts of the photo picker's pages.
 */
public final class LayoutIds {
    public static final int activity_album_crop = R.layout.activity_album_crop;

    private LayoutIds() {
    }
}
