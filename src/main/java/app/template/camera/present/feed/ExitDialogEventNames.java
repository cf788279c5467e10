package app.template.camera.present.feed;

import app.cache.storage.ExitPageType;

/**
 * Event names of the exit dialogs, by the page (an {@link ExitPageType} ordinal) they are shown
 * on.
 */
public final class ExitDialogEventNames {
    public static final ExitDialogEventNames Companion = new ExitDialogEventNames();

    private ExitDialogEventNames() {
    }

    public String toKey(int fromType) {
        ExitPageType[] types = ExitPageType.values();
        if (fromType <= 0 || fromType >= types.length) {
            return "exit_dialog_" + fromType;
        }
        switch (types[fromType]) {
            case TYPE_EXIT_CUTOUT:
                return "cutout_exit_dialog";
            case TYPE_EXIT_GROW_OLD:
                return "grow_old_exit_dialog";
            default:
                return "first_page_dialog";
        }
    }
}
