package app.camera.ui.editor.panel.menu;

import app.camera.ui.editor.panel.TrackerPanelHost;
import app.camera.ui.editor.panel.menu.event.SettingPanelTabGroup;

/** The panel's main tracker, always first. */
public class MenuTracker extends SettingPanelTabGroup {
    public MenuTracker(TrackerPanelHost host) {
        super(host);
    }
}
