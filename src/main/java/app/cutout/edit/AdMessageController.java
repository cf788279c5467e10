/*
 * Reports ad loading problems for a StickerEditor with toasts: one string resource when loading
 * fails, another when it times out.
 */
package app.cutout.edit;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.util.ToastUtils;
import app.ads.camera.editor.cutout.loader.CutoutAdLoadListener;

public class AdMessageController implements CutoutAdLoadListener.CacheAdapter {
    public final StickerEditor outer;
    public AdMessageController(StickerEditor thiz){
        outer = thiz;
    }

    @Override
    public void onLoadFailed() {
        ToastUtils.showToast(StickerEditor.getEditPanel(outer).getContext(), R.string.ai3);
    }

    @Override
    public void onLoadTimeout() {
        // The context here comes from the editor's panel, while the failure toast takes it from
        // the edit panel.
        ToastUtils.showToast(StickerEditor.getPanel(outer).getContext(), R.string.ahu);
    }
}
