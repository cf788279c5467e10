package app.camera.core.ui.panel;

/** The camera's menu panel that holds this generation's menus (app.camera.core.ui.panel.menu). */
public interface CameraMenuPanel {
}
