package app.crop.listener;

import app.camera.ui.panel.toolbar.menu.item.ToolbarMenuCallback;

/**
 * A toolbar menu's hook for the camera's menu callback: the menu tells it what it changed.
 */
public interface TaskListener {
    void onTaskChanged(ToolbarMenuCallback toast);
}
