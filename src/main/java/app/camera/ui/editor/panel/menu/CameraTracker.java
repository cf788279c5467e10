package app.camera.ui.editor.panel.menu;

import app.camera.ui.editor.panel.TrackerPanelHost;
import app.camera.ui.editor.panel.menu.event.SettingPanelTabGroup;

/** The panel's camera tracker, made only when the device has a camera to switch to. */
public class CameraTracker extends SettingPanelTabGroup {
    public CameraTracker(TrackerPanelHost host) {
        super(host);
    }
}
