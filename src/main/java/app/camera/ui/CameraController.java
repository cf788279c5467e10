package app.camera.ui;

import app.camera.ui.panel.toolbar.menu.item.ToolbarMenuCallback;

/**
 * The camera screen's one controller as the toolbar menus see it: it holds the callback that the
 * menus report to (the flash menu its display value). Until the screen hands one in there is none,
 * and the menus report to nobody.
 */
public final class CameraController {
    private static final CameraController INSTANCE = new CameraController();

    private ToolbarMenuCallback menuCallback;

    private CameraController() {
    }

    public static CameraController getInstance() {
        return INSTANCE;
    }

    public ToolbarMenuCallback getMenuCallback() {
        return menuCallback;
    }

    public void setMenuCallback(ToolbarMenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }
}
