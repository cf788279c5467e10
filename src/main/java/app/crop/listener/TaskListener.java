package app.crop.listener;

import app.crop.core.camera.ui.panel.layer.ToastUtil;

/**
 * Callback invoked once a task finishes, handing over the toast object it used.
 */
public interface TaskListener {
    void onComplete(ToastUtil toast);
}
