/*
 * Declares what a toolbar menu exposes: click handling, a selected index into its item list,
 * checked and enabled flags, and a MenuBar.Callback2 listener.
 */
package app.camera.ui.panel.toolbar.menu.item;

import java.util.List;

import app.camera.ui.panel.toolbar.MenuBar;

public interface MenuControl {
    void onClick();
    void setIndex(int index);
    List<ToolbarMenuItem> getItems();
    boolean isChecked();
    boolean isEnabled();
    void setChecked(boolean checked);
    void setListener(MenuBar.Callback2 callback);
    int getIndex();
}
