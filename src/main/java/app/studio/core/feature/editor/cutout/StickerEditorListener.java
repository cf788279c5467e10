/*
 * Connects a cutout panel's callbacks to a StickerEditor. Showing the panel gives the editor a
 * shared reward callback, loads the layers and reports the page. Choosing an item either confirms
 * it at once or, for an unlocked item the tracker can show a reward for, stores it as pending and
 * starts the reward flow. currentItem holds the applied item, while pendingItem, targetPanel and
 * actionType are read back by StickerRewardCallback when the reward completes. close removes the
 * listener from CutoutPanelListenerRegistry.
 */
package app.studio.core.feature.editor.cutout;

import app.sdk.core.core.core.tracking.EventTracker;
import app.studio.core.feature.bridge.StudioPageReporter;
import app.studio.core.feature.editor.listener.CutoutPanelListenerRegistry;
import app.studio.core.feature.editor.listener.CutoutPanelListener;
import app.ui.data.AppContext2;
import app.cutout.edit.StickerEditor;

public class StickerEditorListener implements CutoutPanelListener {

    public final StickerEditor editor;
    public AppContext2 currentItem;
    public AppContext2 pendingItem;
    /**
     * One callback instance, made in the constructor, is handed to the editor in onShow, on
     * cutout-mode selection and in loadReward, so every one of those paths reports to the same
     * object.
     */
    public EventTracker.BucketNode applyListener;

    public StickerEditorListener(StickerEditor editor) {
        this.editor = editor;
        this.currentItem = null;
        this.pendingItem = null;
        this.applyListener = new StickerRewardCallback(this);
    }

    /**
     * The static accessors take the listener as an argument; setCurrentItem returns the item it
     * stored.
     */
    public static AppContext2 setCurrentItem(StickerEditorListener listener, AppContext2 item) {
        listener.currentItem = item;
        return item;
    }

    public static AppContext2 getPendingItem(StickerEditorListener listener) {
        return listener.pendingItem;
    }

    public static AppContext2 getCurrentItem(StickerEditorListener listener) {
        return listener.currentItem;
    }

    @Override
    public void onShow() {
        // The editor is given the shared callback, marked loading and moved to step 6 before its
        // cutout data is read.
        StickerEditor.setPendingCallback(editor, applyListener);
        StickerEditor.setLoading(editor, true);
        StickerEditor.setStep(editor, 6);

        // currentItem is replaced only when both the cutout data and its item are non-null;
        // otherwise the earlier value stays.
        if (StickerEditor.getCutoutData(editor) != null
                && StickerEditor.getCutoutData(editor).cutoutItem != null) {
            currentItem = StickerEditor.getCutoutData(editor).cutoutItem;
        }

        // The layer view gets its depth first, and the canvas then receives the document's layers
        // together with that view.
        StickerEditor.getLayerView(editor).setDepth(
                StickerEditor.getLayerState(editor).currentDepth());
        StickerEditor.getCutoutCanvas(editor).setLayers(
                StickerEditor.getCutoutDocument(editor).getLayersList(),
                StickerEditor.getLayerView(editor));

        // Each optional value is passed as null when its find call returns null, so the report
        // reads no field of a missing template, panel, page or session; the two trailing longs are
        // 0.
        StudioPageReporter.reportPage("cutout_sub_page",
                StickerEditor.findCurrentTemplate(editor) != null
                        ? StickerEditor.getTemplateData(editor).templateId : null,
                StickerEditor.findStickerPanel(editor) != null
                        ? StickerEditor.getStickerPanel(editor).pendingItemId : null,
                "template",
                null, null,
                StickerEditor.findCutoutPage(editor) != null
                        ? StickerEditor.getCutoutPage(editor).pageName : null,
                StickerEditor.findCutoutSession(editor) != null
                        ? StickerEditor.getCutoutSession(editor).applyListener : null,
                0L, 0L);
    }

    @Override
    public boolean isCutoutMode() {
        return StickerEditor.isCutoutMode(editor);
    }

    @Override
    public AppContext2 refreshSelectedItem() {
        currentItem = StickerEditor.getCutoutCanvas(editor).getSelectedLayer();
        return currentItem;
    }

    @Override
    public void onCutoutCancel() {
        StickerEditor.cancelCutout(editor);
    }

    @Override
    public void onAddPerson() {
        StickerEditor.setAddingPerson(editor, true);
        StickerEditor.openAddPerson(editor);
        StickerEditor.trackEvent(editor, "add_person");
    }

    @Override
    public void onItemSelected(AppContext2 selectedItem) {
        // Choosing the item that is already current does nothing: no ad config, confirmation or
        // reward runs. When currentItem is null the choice always goes ahead.
        if (currentItem != null && currentItem.getId().equals(selectedItem.getId())) {
            return;
        }

        // The ad config hears of every choice that passes the duplicate check, before the mode
        // decides how the item is applied.
        if (StickerEditor.getAdConfig(editor) != null) {
            StickerEditor.getAdConfig(editor).onItemChosen(selectedItem);
        }

        if (StickerEditor.isCutoutMode(editor)) {
            StickerEditor.setPendingCallback(editor, applyListener);
            // On success the item becomes current, the title shows only if it is unlocked, and the
            // cutout callback is told; refresh runs only when the editor is not premium-locked.
            StickerEditor.confirmItem(editor, selectedItem, success -> {
                if (success) {
                    currentItem = selectedItem;
                    StickerEditor.setTitleVisible(editor, !selectedItem.isLocked());
                    if (StickerEditor.getCutoutCallback(editor) != null) {
                        StickerEditor.getCutoutCallback(editor).onItemApplied(currentItem);
                        if (!StickerEditor.isPremiumLocked(editor)) {
                            StickerEditor.getCutoutCallback(editor).refresh();
                        }
                    }
                    StickerEditor.getCutoutCanvas(editor).setSelectedLayer(selectedItem);
                }
            });
            StickerEditor.applyChanges(editor);
        } else if (!selectedItem.isLocked()
                && EventTracker.instance.canShowFor(selectedItem.getId())) {
            // The item is applied only after the reward flow completes
            pendingItem = selectedItem;
            StickerEditor.setCutoutTemplateId(editor, selectedItem.getId());
            StickerEditor.setSubtitle(editor, "temp_cutout");
            // The reward is requested under this placement name and then loaded with the shared
            // callback, whose onComplete logs pendingItem.
            StickerEditor.requestReward(editor, "TEMPLATE_CUT_Reward");
            StickerEditor.loadReward(editor, applyListener);
        } else {
            // Locked items, or items the tracker can't show a reward for, are confirmed directly;
            // unlike cutout mode, this path neither re-arms the callback nor calls refresh.
            StickerEditor.confirmItem(editor, selectedItem, success -> {
                if (success) {
                    currentItem = selectedItem;
                    StickerEditor.setTitleVisible(editor, !selectedItem.isLocked());
                    if (StickerEditor.getCutoutCallback(editor) != null) {
                        StickerEditor.getCutoutCallback(editor).onItemApplied(currentItem);
                    }
                    StickerEditor.getCutoutCanvas(editor).setSelectedLayer(selectedItem);
                }
            });
            StickerEditor.applyChanges(editor);
        }
    }

    @Override
    public void close() {
        // Only the registry entry is removed; no editor state is reset here.
        CutoutPanelListenerRegistry.unregister(this);
    }

    // What its reward callback (StickerRewardCallback) reads: the panel told of the outcome and
    // which of its actions runs (0 success, 1 error).
    public Object targetPanel;
    public int actionType;

    public static Object getTargetPanel(StickerEditorListener listener) {
        return listener.targetPanel;
    }

    public static int getActionType(StickerEditorListener listener) {
        return listener.actionType;
    }
}
