package app.picker.camera.common.style;

/**
 * The look of the picker's bottom bar (the done button and the count).
 */
public class BottomBarStyle {
    public int backgroundColor;
    public int textColor;
    public int selectedTextColor;
    public boolean countVisible = true;
    public int previewTextColor;
    public int editTextColor;

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setCountVisible(boolean visible) {
        this.countVisible = visible;
    }

    public void setPreviewTextColor(int color) {
        this.previewTextColor = color;
    }

    public void setEditTextColor(int color) {
        this.editTextColor = color;
    }
}
