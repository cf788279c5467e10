package app.camera.ui.panel.toolbar.menu.item;

import app.camera.ui.panel.toolbar.ToolbarMenuPanel;
import app.camera.ui.panel.toolbar.MenuBar;
import app.crop.listener.TaskListener;

import java.util.List;

public abstract class BaseToolbarMenu implements MenuControl, TaskListener {
    public ToolbarMenuPanel panel;
    public List<ToolbarMenuItem> items;
    public boolean checked;
    public boolean enabled = true;
    public MenuBar.Callback2 listener;
    public int index;

    /**
     * The argument is ignored; subclasses must set panel and items themselves before onClick or
     * refresh run.
     */
    public BaseToolbarMenu(ToolbarMenuCallback toastUtil) {
    }

    public void buildItems() {

    }

    @Override
    public void onClick() {
        // Rebuild before stepping so the wrap check sees the current list size; with 2 items index
        // goes 0, 1, 0.
        this.buildItems();
        if(++this.index >= this.items.size())
            this.index = 0;
        this.refresh();
        this.panel.invalidate();
        // The listener hears onChanged twice per click, once from refresh and once here.
        if(this.listener != null)
            this.listener.onChanged(this);
    }

    public void refresh() {
        this.panel.showItem(this);
        if(this.listener != null)
            this.listener.onChanged(this);
    }

    @Override
    public void setIndex(int index) {
        // Setting the same index does nothing, so the panel is neither reselected nor redrawn.
        if(this.index == index)
            return;
        this.index = index;
        this.panel.selectItem(this);
        this.refresh();
    }

    @Override
    public List<ToolbarMenuItem> getItems() {
        return items;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setChecked(boolean checked) {
        if(this.checked != checked)
            this.checked = checked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setListener(MenuBar.Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public int getIndex() {
        return index;
    }
}
