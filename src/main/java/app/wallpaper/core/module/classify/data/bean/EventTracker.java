package app.wallpaper.core.module.classify.data.bean;

import java.io.Serializable;

/** One wallpaper category (a tab of the wallpaper page); its id also keys its page. */
public final class EventTracker implements Serializable {
    public final int id;
    public final String name;
    public final String icon;
    public boolean selected;

    public EventTracker(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public final int getId() {
        return id;
    }

    /** The key of the category's page in the pager. */
    public final int getToken() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getIcon() {
        return icon;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
