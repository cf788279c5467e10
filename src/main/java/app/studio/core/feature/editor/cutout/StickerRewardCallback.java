/*
 * Handles the end of a reward for one StickerEditorListener. It logs the pending item through
 * RewardTracker unless the device is premium. If the listener's target panel is a ToastUtil, it
 * then posts a task on the editor's delay handler that, 200 ms later, shows a success or error
 * toast chosen by actionType.
 */
package app.studio.core.feature.editor.cutout;

import app.sdk.core.core.core.tracking.EventTracker;
import app.ads.camera.api.DeviceChecker;
import app.studio.core.feature.editor.cutout.widget.ToastUtil;
import app.cutout.edit.StickerEditor;

public class StickerRewardCallback implements EventTracker.BucketNode {

    public final StickerEditorListener outer;

    public StickerRewardCallback(StickerEditorListener outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete() {
        // The item itself is turned into text with String.valueOf; its id is not used.
        if (StickerEditorListener.getPendingItem(outer) != null && !DeviceChecker.isPremium()) {
            app.common.core.model.usage.core.RewardTracker.trackEvent(
                    String.valueOf(StickerEditorListener.getPendingItem(outer)));
        }

        if (StickerEditorListener.getTargetPanel(outer) instanceof ToastUtil) {
            // The action type selects which panel action runs after the delay
            StickerEditor.getDelayHandler(outer.editor).postDelayed(() -> {
                // actionType is read when the delayed task runs, not when it is posted, and any
                // value other than 0 or 1 shows nothing.
                if (StickerEditorListener.getActionType(outer) == 0) {
                    ((ToastUtil) StickerEditorListener.getTargetPanel(outer)).showSuccess();
                } else if (StickerEditorListener.getActionType(outer) == 1) {
                    ((ToastUtil) StickerEditorListener.getTargetPanel(outer)).showError();
                }
            }, 200L);
        }
    }
}
