/* Stand-in for the GroMore (ByteDance mediation) SDK: the "dislike" dialog of an ad; showing it
 * tells the callback it was shown and that the user picked the first reason.
 */
package com.bytedance.msdk.api.v2;

public class GMAdDislike {
    private GMDislikeCallback callback;

    public void setDislikeCallback(GMDislikeCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        if (callback != null) {
            callback.onShow();
            callback.onSelected(0, "not interested");
        }
    }
}
