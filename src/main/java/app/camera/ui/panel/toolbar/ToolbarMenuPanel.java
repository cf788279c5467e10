package app.camera.ui.panel.toolbar;

import app.camera.ui.panel.toolbar.menu.item.BaseToolbarMenu;

/**
 * The toolbar panel that holds the menus: it shows a menu's current entry, marks a menu as
 * selected, and redraws.
 */
public interface ToolbarMenuPanel {
    void invalidate();

    void showItem(BaseToolbarMenu menu);

    void selectItem(BaseToolbarMenu menu);
}
