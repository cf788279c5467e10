package app.camera.ui.editor.panel.menu;

import app.camera.ui.editor.panel.TrackerPanelHost;
import app.camera.ui.editor.panel.menu.event.SettingPanelTabGroup;

/** The panel's style tracker. */
public class StyleTracker extends SettingPanelTabGroup {
    public StyleTracker(TrackerPanelHost host) {
        super(host);
    }
}
