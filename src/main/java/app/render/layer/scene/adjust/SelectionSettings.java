package app.render.layer.scene.adjust;

/** Whether a layer is selected, and the colour and size of its handles. */
public final class SelectionSettings {
    public boolean selected = false;
    public int handleColor = 0;
    public float handleSize = 0.0f;

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final int getHandleColor() {
        return handleColor;
    }

    public final void setHandleColor(int handleColor) {
        this.handleColor = handleColor;
    }

    public final float getHandleSize() {
        return handleSize;
    }

    public final void setHandleSize(float handleSize) {
        this.handleSize = handleSize;
    }

    /** A copy that shares no nested settings with this one. */
    public final SelectionSettings copy() {
        SelectionSettings copy = new SelectionSettings();
        copy.selected = selected;
        copy.handleColor = handleColor;
        copy.handleSize = handleSize;
        return copy;
    }
}
