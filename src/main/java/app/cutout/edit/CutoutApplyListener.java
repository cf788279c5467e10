/*
 * Offers the applier's saved cutout item through the editor's cutout dialog and, when the user
 * confirms, installs that item on the cutout target, the applier and the cutout page. Nothing
 * happens unless the saved item is non-null.
 */
package app.cutout.edit;

import app.ads.camera.api.DeviceChecker;
import app.analytics.CutoutReporter;
import app.tracking.EventTracker;

public class CutoutApplyListener implements EventTracker.BucketNode {

    /**
     * The applier whose saved item and editor every step reads; it is set once in the constructor.
     */
    public final CutoutApplier owner;

    public CutoutApplyListener(final CutoutApplier owner) {
        this.owner = owner;
    }

    @Override
    public void onApply() {
        // With a pending change, the saved item is made visible before the dialog opens.
        if (StickerEditor.hasPendingChange(owner.editor)) {
            if (CutoutApplier.getSavedItem(owner) != null) {
                CutoutApplier.getSavedItem(owner).setVisible(true);
                // The callback runs only when the dialog reports a choice. On true, it sets the
                // saved item on the target (skipped if there is no target), then on the applier
                // and the page.
                StickerEditor.showCutoutDialog(owner.editor, CutoutApplier.getSavedItem(owner), apply -> {
                    if (apply) {
                        if (StickerEditor.getCutoutTarget(owner.editor) != null) {
                            StickerEditor.getCutoutTarget(owner.editor).setItem(CutoutApplier.getSavedItem(owner));
                        }
                        CutoutApplier.setCurrentItem(owner, CutoutApplier.getSavedItem(owner));
                        StickerEditor.getCutoutPage(owner.editor).setItem(CutoutApplier.getSavedItem(owner));
                    }
                });
                // The panel is shown after the callback is registered, so a confirmation arriving
                // later still applies the item.
                StickerEditor.showCutoutPanel(owner.editor);
            }
        } else if (CutoutApplier.getSavedItem(owner) != null) {
            // On an unsupported device, the item is reported by id and marked applied before the
            // dialog opens.
            if (!DeviceChecker.isSupported()) {
                CutoutReporter.reportCutout(CutoutApplier.getSavedItem(owner).getId());
                CutoutApplier.getSavedItem(owner).markApplied(true);
            }
            StickerEditor.showCutoutDialog(owner.editor, CutoutApplier.getSavedItem(owner), apply -> {
                if (apply) {
                    if (StickerEditor.getCutoutTarget(owner.editor) != null) {
                        // As in the pending-change branch, the target receives the saved item.
                        StickerEditor.getCutoutTarget(owner.editor).setItem(CutoutApplier.getSavedItem(owner));
                    }
                    CutoutApplier.setCurrentItem(owner, CutoutApplier.getSavedItem(owner));
                    StickerEditor.getCutoutPage(owner.editor).setItem(CutoutApplier.getSavedItem(owner));
                }
            });
            StickerEditor.showCutoutPanel(owner.editor);
        }
    }
}
