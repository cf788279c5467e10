/*
 * View callback, as a BaseView, that receives a list of deep-link callback entries.
 */
package app.feature.camera.module.deeplink.handler.callback;

import java.util.List;

import app.common.camera.camera.camera.model.DeepLinkCallbackEntry;
import com.common.lib.mvp.base.BaseView;

public interface DeepLinkHandler extends BaseView {
    void onCallbacks(List<DeepLinkCallbackEntry> list);
}
