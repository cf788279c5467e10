/*
 * Toolbar menu with two flash entries, modes 0 and 1, which reports a display index of 1 or 2 to a
 * ToolbarMenuCallback. The constructor builds the entries once. refresh sends the current display
 * index to the controller's menu callback. getIndex maps an out-of-range index back onto one of
 * the two entries.
 */
package app.camera.ui.panel.toolbar.menu;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;

import app.camera.ui.CameraController;
import app.camera.ui.panel.toolbar.ToolbarMenuPanel;
import app.camera.ui.panel.toolbar.menu.item.ToolbarMenuItem;
import app.camera.ui.panel.toolbar.menu.item.BaseToolbarMenu;
import app.camera.ui.panel.toolbar.menu.item.ToolbarMenuCallback;

public class FlashMenu extends BaseToolbarMenu {
    /**
     * Set by buildItems; while it is true, getDisplayIndex maps index to 1 or 2 instead of
     * returning it as is.
     */
    public boolean built;
    /**闪光灯开关*/
    public FlashMenu(ToolbarMenuPanel panel) {
        super(null);
        this.panel = panel;
        this.items = new ArrayList<>();
        this.buildItems();
    }
    @Override
    public void refresh() {
        super.refresh();
        this.onTaskChanged(CameraController.getInstance().getMenuCallback());
    }

    @Override
    public void buildItems() {
        // Once entries exist, this guard stops repeated calls from rebuilding the list and
        // resetting index.
        if(built && items.size() > 0)
            return;
        this.items.clear();

        ToolbarMenuItem entry = new ToolbarMenuItem();
        entry.setKey("flash");
        entry.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.f0));
        entry.setMode(0);
        entry.setIconRes(R.drawable.a5u);
        entry.setSelectedIconRes(R.drawable.a5v);
        entry.setSummary(CameraApp.getGlobalContext().getResources().getString(R.string.df));
        this.items.add(entry);

        entry = new ToolbarMenuItem();
        entry.setKey("flash");
        entry.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.bk));
        entry.setMode(1);
        entry.setIconRes(R.drawable.a5y);
        entry.setSelectedIconRes(R.drawable.a5z);
        entry.setSummary(CameraApp.getGlobalContext().getResources().getString(R.string.df));
        this.items.add(entry);

        this.built = true;
        if(this.built){
            // Each build starts on the mode 0 entry, which getDisplayIndex reports as 1.
            this.index = 0;
        }
    }

    public int getDisplayIndex() {
        if(this.built){
            if(this.index == 0)
                return 1;
            else
                return 2;
        } else {
            return this.index;
        }
    }

    @Override
    public int getIndex() {
        if(this.index < this.items.size())
            return this.index;
        // Example: with two entries, an index of 5 is out of range, so getDisplayIndex returns 2
        // and this method returns 1.
        if(this.getDisplayIndex() == 2)
            return 1;
        else
            return 0;
    }

    @Override
    public void onTaskChanged(ToolbarMenuCallback toastUtil) {
        if(toastUtil != null)
            toastUtil.onIndexChanged(this.getDisplayIndex());
    }
}
