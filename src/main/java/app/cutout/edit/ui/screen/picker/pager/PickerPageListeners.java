package app.cutout.edit.ui.screen.picker.pager;

import java.util.ArrayList;
import java.util.List;

/** The picker page listeners still held by a page; a released one is let go. */
public final class PickerPageListeners {
    public static final List<PickerPageListener> listeners = new ArrayList<>();

    private PickerPageListeners() {
    }

    public static void release(PickerPageListener listener) {
        listeners.remove(listener);
    }
}
