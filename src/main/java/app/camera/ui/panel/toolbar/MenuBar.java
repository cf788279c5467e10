package app.camera.ui.panel.toolbar;

import app.camera.ui.panel.toolbar.menu.item.MenuControl;

/**
 * The camera toolbar's menu bar; its menus report to a Callback2 each time their shown entry
 * changes.
 */
public interface MenuBar {

    interface Callback2 {
        void onChanged(MenuControl menu);
    }
}
