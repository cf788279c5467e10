package app.photo.common.camera.model;

import app.common.lib.model.photo.PhotoItem;

/**
 * A picture the camera view has taken and saved: the saved file and its cache copy.
 */
public class CaptureResult extends PhotoItem {

    public void setThumbPath(String thumbPath) {
        setThumb(thumbPath);
    }

    public String getThumbPath() {
        return getThumb();
    }
}
