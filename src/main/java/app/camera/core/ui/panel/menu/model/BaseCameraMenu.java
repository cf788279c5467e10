package app.camera.core.ui.panel.menu.model;

import java.util.List;

import app.camera.core.ui.panel.CameraMenuPanel;

/**
 * A camera menu of this generation (the crop, timer and ratio menus of app.camera.core.ui.panel.menu):
 * its entries, the one chosen, whether it can be used, and the listener told of changes.
 */
public abstract class BaseCameraMenu {
    public CameraMenuPanel cutoutSticker;
    public List<MenuItem> items;
    public int selectedIndex;
    public boolean enabled = true;
    public MenuListener listener;

    /** The listener given here is kept; the menus pass none and set theirs with setListener. */
    public BaseCameraMenu(MenuListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }
}
