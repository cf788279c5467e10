package app.ui.data;

/** A cutout item of the cutout edit page's list: its id, lock, and whether it shows and was applied. */
public class AppContext2 {
    public String id;
    public boolean locked;
    public boolean visible;
    public boolean applied;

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

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void markApplied(boolean applied) {
        this.applied = applied;
    }

    /** The element's type on the layer editor's page (21101: the background), as the shadow edit reads it. */
    public int type;
}
