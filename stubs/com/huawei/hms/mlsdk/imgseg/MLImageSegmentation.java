// Stands in for the Huawei ML Kit (com.huawei.hms.mlsdk), which is closed: the result of a
// segmentation, the subject on a transparent background and its mask.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;
    private final byte[] masks;

    public MLImageSegmentation(Bitmap foreground, byte[] masks) {
        this.foreground = foreground;
        this.masks = masks;
    }

    /** The frame with every background pixel made transparent. */
    public Bitmap getForeground() {
        return foreground;
    }

    /** One byte a pixel, row by row: 1 for the subject, 0 for the background. */
    public byte[] getMasks() {
        return masks;
    }
}
