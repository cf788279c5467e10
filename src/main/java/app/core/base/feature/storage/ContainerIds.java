package app.core.base.feature.storage;

import com.mmxjandroid.txcameracts.R;

/**
 * Containers of the photo picker page.
 */
public final class ContainerIds {
    private ContainerIds() {
    }

    /** The container the picker's inner pages (album list, preview) are put in. */
    public static int getFrameId() {
        return R.id.media_select_frame;
    }
}
