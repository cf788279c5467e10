package app.camera.ui.editor.panel.menu.event;

import java.util.ArrayList;
import java.util.List;

import app.camera.ui.editor.panel.SettingPanelController;
import app.camera.ui.editor.panel.TrackerPanelHost;
import app.camera.ui.panel.toolbar.menu.item.ToolbarMenuCallback;
import app.crop.listener.TaskListener;

/**
 * One tracker of the camera's setting panel (SettingPanelController): its tabs, the chosen one, whether
 * it can be used and is active. Choosing a tab hands the panel's toast to the tracker through the
 * panel's callback, and the tracker tells the toast its choice (counted from 1).
 */
public abstract class SettingPanelTabGroup implements TaskListener {
    public final TrackerPanelHost host;
    public final List<TabItem> items = new ArrayList<>();
    public int selected;
    public boolean enabled = true;
    public boolean active = true;
    public boolean darkTheme;
    public SettingPanelController.TaskCallback callback;

    public SettingPanelTabGroup(TrackerPanelHost host) {
        this.host = host;
    }

    public List<TabItem> getItems() {
        return items;
    }

    public int getSelected() {
        return selected;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    /** Chooses the tab at {@code position} when the tracker can be used, and redraws the host. */
    public void select(int position) {
        if (!enabled || position < 0 || position >= items.size()) {
            return;
        }
        selected = position;
        if (callback != null) {
            callback.accept(this);
        }
        host.refresh();
    }

    public void setCallback(SettingPanelController.TaskCallback callback) {
        this.callback = callback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void onTaskChanged(ToolbarMenuCallback toast) {
        if (toast != null) {
            toast.onIndexChanged(selected + 1);
        }
    }
}
