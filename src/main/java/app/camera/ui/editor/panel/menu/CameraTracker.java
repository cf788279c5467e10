package app.camera.ui.editor.panel.menu;

import app.camera.ui.editor.panel.TapItem;
import app.camera.ui.editor.panel.menu.event.EventTracker;

/** The panel's camera tracker, made only when the device has a camera to switch to. */
public class CameraTracker extends EventTracker {
    public CameraTracker(TapItem host) {
        super(host);
    }
}
