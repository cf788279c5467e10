package app.camera.ui.editor.panel;

import app.camera.ui.editor.panel.menu.event.SettingPanelTabGroup;

/**
 * Host of the tracker panel; trackers and SettingPanelController call back into it to redraw.
 */
public interface TrackerPanelHost {
    void setTracker(SettingPanelTabGroup tracker);
    void setPreconditions(SettingPanelController objects);
    void setCurrent(SettingPanelTabGroup tracker);
    void onItemClick(int position);
    void refresh();
    void setVisible(boolean visible);
    void update();
}
