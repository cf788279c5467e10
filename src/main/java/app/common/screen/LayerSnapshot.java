package app.common.screen;

/** Where a layer went in the page's layer list. */
public class LayerSnapshot {
    public final int index;

    public LayerSnapshot(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
