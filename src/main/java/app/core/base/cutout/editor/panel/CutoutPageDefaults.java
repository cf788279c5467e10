package app.core.base.cutout.editor.panel;

import app.cutout.edit.CutoutPageListener;

/** What the cutout page listener does on close when it does nothing of its own. */
public final class CutoutPageDefaults {
    private CutoutPageDefaults() {
    }

    public static void onClose(CutoutPageListener listener) {
    }
}
