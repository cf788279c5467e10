package app.blend.settings;

/**
 * The blend picker's choice: the item picked in each of its two lists (the simple and the full
 * one) and the strength, 0 to 100.
 */
public class BlendSelection {
    public int simpleIndex;
    public int fullIndex;
    public int progress = 100;

    public final int getSelectIndex(boolean simple) {
        return simple ? simpleIndex : fullIndex;
    }

    public final void setSelected(int index, boolean simple) {
        if (simple) {
            simpleIndex = index;
        } else {
            fullIndex = index;
        }
    }
}
