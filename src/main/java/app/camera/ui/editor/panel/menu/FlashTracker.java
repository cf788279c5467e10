package app.camera.ui.editor.panel.menu;

import app.camera.ui.editor.panel.TrackerPanelHost;
import app.camera.ui.editor.panel.menu.event.SettingPanelTabGroup;

/** The panel's flash tracker, made only when the device has a flash; reset drops its choice. */
public class FlashTracker extends SettingPanelTabGroup {
    public FlashTracker(TrackerPanelHost host) {
        super(host);
    }

    /** The chosen flash tab. */
    public int getIndex() {
        return selected;
    }

    /** Back to the first tab. */
    public void release() {
        selected = 0;
    }
}
