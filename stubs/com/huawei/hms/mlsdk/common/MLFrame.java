// Stands in for the Huawei ML Kit (com.huawei.hms.mlsdk), which is closed: one image handed to an
// analyzer.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {
    private final Bitmap bitmap;

    MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap readBitmap() {
        return bitmap;
    }

    public static class Creator {
        private Bitmap bitmap;

        public Creator setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            if (bitmap == null) {
                throw new IllegalStateException("no bitmap");
            }
            return new MLFrame(bitmap);
        }
    }
}
