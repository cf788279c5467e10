package app.camera.core.ui.panel.menu.model;

/** One entry of a camera menu: its tag, title, kind, icons and description. */
public class MenuItem {
    public String tag;
    public String title;
    public int type;
    public int icon;
    public int iconSelected;
    public String description;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconSelected(int iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
