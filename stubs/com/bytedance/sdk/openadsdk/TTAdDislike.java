/* Stand-in for the Pangle (ByteDance) ad SDK: the "not interested" dialog of a loaded ad. No ad service here, so none is ever shown. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    void showDislikeDialog();

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
