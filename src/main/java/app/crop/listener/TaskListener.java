package app.crop.listener;

import app.camera.ui.panel.toolbar.menu.item.ToastUtil;

/**
 * A toolbar menu's hook for the camera's menu callback: the menu tells it what it changed.
 */
public interface TaskListener {
    void onTaskChanged(ToastUtil toast);
}
