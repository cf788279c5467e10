package app.crop.flip;

import android.graphics.Bitmap;

/**
 * One captured picture going through the later crop steps (app.crop.task.ProcessStep): its
 * bytes, crop settings, the picture the steps fill, and the bitmap the last step leaves.
 */
public class TaskParams {
    public byte[] data;
    public CropParams cropParams;
    public ImageSource request;
    public String taskId;
    public boolean showToast;
    public Bitmap result;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
        if (request != null) {
            request.setData(data);
        }
    }

    public CropParams getCropParams() {
        return cropParams;
    }

    public ImageSource getRequest() {
        return request;
    }

    public boolean getFlip() {
        return cropParams != null && cropParams.isFlip();
    }

    public boolean isShowToast() {
        return showToast;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setResult(Bitmap result) {
        this.result = result;
    }
}
