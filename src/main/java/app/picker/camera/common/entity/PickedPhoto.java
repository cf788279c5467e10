package app.picker.camera.common.entity;

/**
 * A photo the picker returns: its address (a content Uri or a file path) and, when known, the file
 * path.
 */
public class PickedPhoto {
    public long id;
    public String path;
    public String realPath;
    public String mimeType;
    public int width;
    public int height;

    public PickedPhoto() {
    }

    public PickedPhoto(long id, String path, String realPath, String mimeType) {
        this.id = id;
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
