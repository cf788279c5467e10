package app.camera.ui.panel.toolbar.menu.item;

import androidx.annotation.DrawableRes;

/**
 * One entry of a toolbar menu: text plus normal and selected drawable resources.
 */
public class ToolbarMenuItem {
    public String title;
    public String summary;
    @DrawableRes
    public int iconRes;
    @DrawableRes
    public int selectedIconRes;

    /**
     * Key and mode are accepted but not stored; nothing can read them back.
     */
    public void setKey(String  key) {
    }

    public void setMode(int mode) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public void setSelectedIconRes(int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
    }
}
