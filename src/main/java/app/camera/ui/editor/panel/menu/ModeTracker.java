package app.camera.ui.editor.panel.menu;

import app.camera.ui.editor.panel.TrackerPanelHost;
import app.camera.ui.editor.panel.menu.event.SettingPanelTabGroup;

/** The panel's mode tracker. */
public class ModeTracker extends SettingPanelTabGroup {
    public ModeTracker(TrackerPanelHost host) {
        super(host);
    }
}
