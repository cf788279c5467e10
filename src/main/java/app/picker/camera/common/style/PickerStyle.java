package app.picker.camera.common.style;

/**
 * The whole look of the picker: animations, title bar, bottom bar and page colours.
 */
public class PickerStyle {
    public AnimationOptions animationOptions = new AnimationOptions();
    public TitleBarStyle titleBar = new TitleBarStyle();
    public BottomBarStyle bottomBar = new BottomBarStyle();
    public ColorConfig colorConfig = new ColorConfig();

    public void setAnimationOptions(AnimationOptions options) {
        this.animationOptions = options;
    }

    public void setTitleBar(TitleBarStyle titleBar) {
        this.titleBar = titleBar;
    }

    public void setBottomBar(BottomBarStyle bottomBar) {
        this.bottomBar = bottomBar;
    }

    public void setColorConfig(ColorConfig colorConfig) {
        this.colorConfig = colorConfig;
    }
}
