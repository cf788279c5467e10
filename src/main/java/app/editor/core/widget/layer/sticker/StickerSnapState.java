package app.editor.core.widget.layer.sticker;

/**
 * The snap state of the sticker canvas while a layer is dragged: which guide the layer sits on
 * (mode 0 none, 1 the horizontal line y, 2 the vertical line x, 3 both, 4 to 11 the edges left,
 * top, right, bottom and their corners) and where those lines are.
 */
public class StickerSnapState {
    public int mode;
    public float x;
    public float y;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public void reset() {
        mode = 0;
    }

    /** Leaving the select mode drops the snap. */
    public void clearSelection() {
        reset();
    }

    /** The layer moved off every handle: no snap is left. */
    public void notifyChanged() {
        reset();
    }
}
