package app.studio.core.feature.material.template.item.model;

/** A template item of the studio's material lists: its id and whether it is locked. */
public class AppContext2 {
    public String id;
    public boolean locked;

    public AppContext2(String id, boolean locked) {
        this.id = id;
        this.locked = locked;
    }

    public String getId() {
        return id;
    }

    public boolean isLocked() {
        return locked;
    }
}
