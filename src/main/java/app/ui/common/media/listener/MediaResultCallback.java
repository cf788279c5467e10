/*
 * Single-method callback that receives a MediaResult; MediaCallbackRegistry registers these by
 * name.
 */
package app.ui.common.media.listener;

import app.ui.common.media.model.MediaResult;

public interface MediaResultCallback {
    void onAction(MediaResult result);
}
