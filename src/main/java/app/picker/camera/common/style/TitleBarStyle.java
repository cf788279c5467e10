package app.picker.camera.common.style;

/**
 * The look of the picker's title bar.
 */
public class TitleBarStyle {
    public int backgroundColor;
    public boolean customStyle;
    public int iconResource;
    public int backgroundResource;
    public int titleTextColor;
    public int textColor;
    public boolean dividerVisible;

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setCustomStyle(boolean customStyle) {
        this.customStyle = customStyle;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setDividerVisible(boolean visible) {
        this.dividerVisible = visible;
    }
}
