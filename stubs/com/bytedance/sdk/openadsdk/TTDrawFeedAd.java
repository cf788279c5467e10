/* Stand-in for the Pangle (ByteDance) ad SDK: a loaded full-screen video feed (draw) ad. No ad service here, so none is ever loaded. */
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setPauseIcon(Bitmap icon, int size);
}
