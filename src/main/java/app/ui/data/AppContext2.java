package app.ui.data;

/**
 * An element of the layer editor's page (type 21101: the background); its node's id, type and title.
 * On the cutout edit page's list it is a cutout item: its id, lock, and whether it shows and was applied.
 */
public class AppContext2 extends ScreenNode {
    public String itemId;
    public boolean locked;
    public boolean visible;
    public boolean applied;
    /** In the sticker layer registry: the name shown for the layer style, its option items and whether an item is ticked. */
    public int nameRes;
    public java.util.List<AppContext2> items = new java.util.ArrayList<>();
    public boolean checked;

    public AppContext2(int type) {
        super(type);
    }

    public String getId() {
        return itemId;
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
}
