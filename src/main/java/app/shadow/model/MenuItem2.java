/*
 * Plain data holder for one list option: its title, icon resource, type code and the checked, pro,
 * hot and new flags, each with a getter and setter.
 */
package app.shadow.model;

public class MenuItem2 {
    public String title;
    public int iconRes;
    public boolean checked;
    /**
     * Type code that callers switch on, and match against to find an item's position in a list.
     */
    public int type;
    public boolean pro;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    /** Shown with the "hot" mark. */
    public boolean hot;
    /** Shown with the "new" mark. */
    public boolean isNew;

    /**
     * Alias of setIconRes; both write iconRes.
     */
    public void setIcon(int iconRes) {
        setIconRes(iconRes);
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean isHot() {
        return hot;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isNew() {
        return isNew;
    }

    /** Selected in its list; the same as checked. */
    public void setSelected(boolean selected) {
        setChecked(selected);
    }

    /**
     * Returns checked, so setChecked changes this result too.
     */
    public boolean isSelected() {
        return isChecked();
    }

    public boolean isPro() {
        return pro;
    }
}
