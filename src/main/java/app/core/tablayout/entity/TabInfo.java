package app.core.tablayout.entity;

import app.core.tablayout.listener.TabEntity;

/** A tab with an id, a title and its selected and unselected icons (0 for none). */
public class TabInfo implements TabEntity {
    public int id;
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    public TabInfo(int id, String title, int selectedIcon, int unselectedIcon) {
        this.id = id;
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
