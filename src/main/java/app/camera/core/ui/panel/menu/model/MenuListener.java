package app.camera.core.ui.panel.menu.model;

/** Told when a camera menu (BaseCameraMenu) changed, or which entry (counted from 1) it now shows. */
public interface MenuListener {
    void onChanged();

    void onIndexChanged(int index);
}
