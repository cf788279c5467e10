package app.picker.camera.common.style;

/**
 * The colours of the picker page itself.
 */
public class ColorConfig {
    public int backgroundColor;
    public boolean statusBarDark;
    public int selectTextColor;
    public int textColor;
    public int statusBarColor;

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setStatusBarDark(boolean dark) {
        this.statusBarDark = dark;
    }

    public void setSelectTextColor(int color) {
        this.selectTextColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setStatusBarColor(int color) {
        this.statusBarColor = color;
    }
}
