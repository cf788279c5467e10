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

}
