package app.core.base.cutout.resource.online.data.model;

/** An online material (template, category, sticker or entry): its id, name and whether it is unlocked. */
public class MaterialItem {
    public String id;
    public String name;
    public boolean unlocked;

    public String getId() {
        return id;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
