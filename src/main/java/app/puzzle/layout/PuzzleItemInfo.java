/*
 * Mutable item record with a name, an index and a selection flag.
 */
package app.puzzle.layout;

public class PuzzleItemInfo {
    public String name;

    public int index;
    public boolean selected;

    /**
     * The value argument is not stored. index starts at 0 and selected starts false until the
     * setters are called.
     */
    public PuzzleItemInfo(String name, long value) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
