package app.sticker.layer;

/** The render settings the sticker canvas keeps for its layers and for its background. */
public class EditRendererBean {

    /** Takes the other bean's settings. */
    public void merge(EditRendererBean other) {
    }

    /** The bean as the adjust panel takes it: a copy it can change. */
    public EditRendererBean type() {
        return copy();
    }

    public EditRendererBean copy() {
        EditRendererBean copy = new EditRendererBean();
        copy.merge(this);
        return copy;
    }
}
