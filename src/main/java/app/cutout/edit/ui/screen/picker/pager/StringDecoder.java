package app.cutout.edit.ui.screen.picker.pager;

import java.util.ArrayList;
import java.util.List;

/** The picker page listeners still held by a page; a released one is let go. */
public final class StringDecoder {
    public static final List<PickerPageListener> listeners = new ArrayList<>();

    private StringDecoder() {
    }

    public static void release(PickerPageListener listener) {
        listeners.remove(listener);
    }
}
