/*
 * Holds one captured image: a time-based id, a weakly held byte array and two decoder slots.
 */
package app.crop.flip;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

import app.crop.core.context.LastCapturedImageId;

public class ImageSource {

    public String id;
    public BitmapProcessor processor;
    public WeakReference<byte[]> dataRef;

    public ImageSource() {
        // The id is the current time in milliseconds as text and is also saved as the last
        // captured id, so two sources made in the same millisecond share an id.
        this.id = LastCapturedImageId.id = System.currentTimeMillis() + "";
    }

    public BitmapProcessor getProcessor() {
        return processor;
    }

    /** The later crop steps' decoder (app.crop.task.BitmapProcessor). */
    public app.crop.task.BitmapProcessor stepProcessor;

    /**
     * The overload is chosen by the argument's static type; getProcessor returns only the other
     * slot.
     */
    public void setProcessor(app.crop.task.BitmapProcessor processor) {
        this.stepProcessor = processor;
    }

    public String getId() {
        return id;
    }

    public void setProcessor(BitmapProcessor processor) {
        this.processor = processor;
    }

    public void setData(byte[] data) {
        // Only a weak reference is kept, so getData can return null once the array is collected.
        this.dataRef = new WeakReference<>(data);
    }

    public byte[] getData() {
        return dataRef != null ? dataRef.get() : null;
    }

    public void setBitmap(Bitmap bmp) {
        new WeakReference<>(bmp);
    }
}
