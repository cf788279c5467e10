package app.cutout.template;

import app.widget.size.cache.model.ImageInfo;

/** The task panel of an operation on the page: the picture it works on and its status. */
public class OperationTaskSlot {
    public int status;
    public ImageInfo data;

    public void onStatus(int status) {
        this.status = status;
    }

    public void setData(ImageInfo data) {
        this.data = data;
    }
}
