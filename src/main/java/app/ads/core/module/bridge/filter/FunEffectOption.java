package app.ads.core.module.bridge.filter;

/** One option of a fun effect's list: its id (its position), icon and name. */
public final class FunEffectOption {
    public String id;
    public int iconRes;
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setName(String name) {
        this.name = name;
    }
}
