package app.camera.permission;

/**
 * Plain holder of camera settings with no validation of any value.
 */
public class CameraParams {
    public int pictureWidth;
    public int pictureHeight;
    public int jpegQuality;
    public int previewWidth;
    public int previewHeight;
    public boolean autoFocus;
    public int zoom;
    public int focusMode;

    public String[] supportedValues;
    public int whiteBalance;
    public int sceneMode;
    public int flashMode;

    /**
     * As an item of the permission list: the permissions asked for together, whether they are
     * required, the title and subtitle string ids, the text, icon and row colours for the
     * selected (granted) and unselected look, and the two icons. jpegQuality holds the unselected
     * row colour.
     */
    public String[] permissions;
    public boolean required;
    public int titleRes;
    public int subtitleRes;
    public int titleColor;
    public int subtitleColor;
    public int textColor;
    public int iconColor;
    public int groupColor;
    public int iconRes;
    public int selectedIconRes;
}
