package app.camera.ui.editor.panel.menu;

import app.camera.ui.editor.panel.TapItem;
import app.camera.ui.editor.panel.menu.event.EventTracker;

/** The panel's main tracker, always first. */
public class MenuTracker extends EventTracker {
    public MenuTracker(TapItem host) {
        super(host);
    }
}
