/*
 * Manages a cutout-sticker editing screen. It adds cutout layers to a sticker canvas, resets their
 * edit state, updates a hint icon and reward UI based on the current layers, and handles picker
 * results and events. addStickerLayer puts each new layer into stickerView; stickerLayoutHelper
 * supplies its layout index and style, and stateLoader records add results and layer snapshots.
 * The methods share mutable fields, chiefly currentData, layerType, rewardMode, pendingKey and the
 * click ad id/tag pair. layerType, which setConfig may change, is read later by addStickerLayer
 * and onBitmapReady.
 */
package app.core.module.editor.sticker.cutout;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bolts.Task;
import com.mmxjandroid.txcameracts.R;
import app.widget.CutoutEditActivity;
import app.widget.HintOverlay;
import app.widget.StickerBackgroundView2;

import app.core.module.common.ToastUtil;
import app.core.module.editor.ads.AdListener;
import ad.flow.nativead.RewardInterstitialLoader;
import app.core.module.editor.ads.remote.AdsConfig;
import app.ad.core.RewardGroupTrigger;
import app.config4.FlagConfig;
import app.cache.storage.EventBus;
import app.core.module.editor.layer.item.ModuleCutoutSticker;
import app.core.module.editor.layer.item.ModuleEditorLayer;
import app.core.module.editor.layer.item.InnerPictureEditState;
import app.core.module.editor.model.StickerInfo;
import app.core.module.editor.report.EditorAdPositionLogger;
import app.core.module.editor.settings.EditConfig;
import app.core.module.editor.sticker.common.AddCutoutLayerResult;
import app.core.module.editor.sticker.common.PickerData;
import app.core.module.editor.sticker.cutout.base.BaseEditor;
import app.core.module.editor.sticker.cutout.data.CurrentEditItem;
import app.core.module.editor.sticker.cutout.picker.AlbumPickerFragment;
import app.cutout.edit.ToolController;
import app.core.module.editor.sticker.helper.HintChecker;
import app.core.module.editor.sticker.helper.PendingFiller;
import app.core.module.editor.sticker.helper.StateLoader;
import app.core.module.editor.sticker.helper.StickerLayoutHelper;
import app.core.module.editor.sticker.helper.ToolState;
import app.editor.layers.loader.StickerState;
import app.sticker.background.config.TemplateItem;
import app.core.module.editor.util.display.DisplayUtil;
import app.media.module.module.module.result.entry.PickerResult;
import app.support.widget.AddedLayerStyle;

public class CutoutStickerEditScreen extends BaseEditor<AdListener>
        implements EventBus.Subscriber {

    public TextView titleView;
    public HintOverlay hintOverlay;
    public TextView clearView;
    public String pendingKey;
    public String clickAdId;
    public RewardInterstitialLoader rewardLoader;
    public View rewardPanel;
    public AlbumPickerFragment pickerFragment;
    public View placeholderView;
    public String clickAdTag;
    public CurrentEditItem currentData;
    public StickerBackgroundView2 stickerView;
    /**
     * Starts at 1; setConfig switches it to 7 in auto-start mode. It is passed to onLayerEvent for
     * each added layer and to fillPending.
     */
    public int layerType = 1;
    public boolean showHint = false;
    public boolean isBusy = false;
    /**
     * The ad unit that releaseLoader clears from the reward loader.
     */
    public String adUnitId = "TEMPLATE_CUT_Reward";
    public boolean blocked = false;
    public boolean pendingSave = false;
    public Activity activity;
    public ToolState toolState;
    public StateLoader stateLoader;
    public HintChecker hintChecker;
    public StickerLayoutHelper stickerLayoutHelper;
    public PendingFiller pendingFiller;
    /**
     * Set by setConfig to 4 in auto-start mode and to 0 otherwise.
     */
    public int editState;
    /**
     * Selects the reward UI in updateHintVisibility: 0 posts a delayed tip, 1 shows rewardPanel, 2
     * shows placeholderView. Any other value shows nothing extra.
     */
    public int rewardMode;

    /**
     * The snapshot is taken last, so it records every cutout layer after its edit mode and
     * presenter edits have been reset.
     */
    public final void refreshLayers() {
        CurrentEditItem adLoader = currentData;
        if (adLoader != null) {
            // When currentData is null, the pending item and name logging are skipped, but the
            // layers are still reset and snapshotted.
            stateLoader.setPendingItem(adLoader.pendingItem);
            logNameValue(currentData.name);
        }
        for (ModuleEditorLayer layer2 : stickerView.getLayersList()) {
            if (layer2 instanceof ModuleCutoutSticker) {
                ModuleCutoutSticker sticker = (ModuleCutoutSticker) layer2;
                sticker.resetEditMode();
                InnerPictureEditState presenter = sticker.presenter();
                if (presenter != null) {
                    presenter.clearEdit();
                    presenter.resetEditMode();
                }
            }
        }
        stateLoader.snapshot(stickerView.getLayersList(), stickerLayoutHelper);
    }

    public final void addStickerLayer(String entryPath, String key,
                                      Matrix customMatrix, boolean keepSelection) {
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.name = entryPath;

        // The sticker code comes from the pending entry for key. With no entry the code is 1; an
        // entry whose status equals StickerState.STATUS gives 2; any other entry gives 0.
        TemplateItem item = pendingState.get(key);
        if (item == null) {
            stickerInfo.code = 1;
        } else if (item.getStatus() == StickerState.STATUS) {
            stickerInfo.code = 2;
        } else {
            stickerInfo.code = 0;
        }

        stickerInfo.key = key;

        Bitmap bitmap = ModuleEditorLayer.loadBitmap(entryPath);
        ModuleCutoutSticker cutoutSticker = new ModuleCutoutSticker(stickerInfo, bitmap);
        cutoutSticker.resetEditMode();
        cutoutSticker.setStyle(1);

        // The layout index is looked up from the code before the layer is added, then used when
        // creating its style.
        int layoutIndex = stickerLayoutHelper.getIndex(stickerInfo.code);
        // With a custom matrix, the layer is added through the overload that takes no
        // keepSelection flag, so that flag only affects layers without a matrix.
        if (customMatrix != null) {
            cutoutSticker.setMatrix(customMatrix);
            stickerView.addLayer(cutoutSticker);
        } else {
            stickerView.addLayer(cutoutSticker, keepSelection);
        }
        AddedLayerStyle config = stickerLayoutHelper.createStyle(cutoutSticker, layoutIndex);
        stickerLayoutHelper.onLayerEvent(cutoutSticker, layerType);
        // A result is recorded and the view updated only when createStyle returns a style.
        // Otherwise the layer stays on the canvas without a stored result.
        if (config != null) {
            AddCutoutLayerResult result = AddCutoutLayerResult.createResult(cutoutSticker, config.getResultId());
            stateLoader.addResult(result);
            updateView();
        }
        // The picker is refreshed after every add, whether or not a style was produced.
        pickerFragment.onCreated(pickerState());
    }

    public final void onBitmapReady(int code, Bitmap bitmap) {
        switch (code) {
            case 0:
                // Code 0 runs fillPending on a background thread. Code 1 shows the overlay for the
                // bitmap and then hides the hint. Other codes do nothing.
                Task.callInBackground(() -> {
                    CurrentEditItem data = currentData;
                    TemplateItem tmpl = null;
                    if (data != null) {
                        tmpl = data.pendingItem;
                    }
                    // The name stays empty when there is no current item or pending item.
                    String name = "";
                    if (tmpl != null) {
                        name = tmpl.getName();
                    }
                    fillPending(bitmap, activity, layerType, name);
                    return null;
                });
                // This is cleared right after scheduling the task, not when fillPending finishes.
                pendingSave = false;
                break;
            case 1:
                showHintOverlay(bitmap);
                hideHint();
                break;
        }
    }

    public final void clearPendingKey() {
        pendingKey = null;
        ToolController controller = toolState.getCurrent();
        // The key is cleared even when no tool controller is active.
        if (controller == null) return;
        controller.dismiss();
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public final void onEventCode(PickerData event) {
        int code = event.code;
        // Only codes 101 and 103 are handled, and only when the screen is not ready. They drop the
        // pending key and dismiss the active tool.
        if (code == 101
                || code == 103) {
            if (!isReady()) {
                clearPendingKey();
            }
        }
    }

    public final void updateHintVisibility() {
        TextView view = clearView;
        // Falls back to findClearView when the stored clear view is hidden. If that view is hidden
        // too, only the placeholder is hidden, and showHint and rewardPanel keep their old state.
        if (view.getVisibility() != View.VISIBLE) {
            view = findClearView();
        }

        if (view.getVisibility() != View.VISIBLE) {
            placeholderView.setVisibility(View.GONE);
            return;
        }

        showHint = hasHint(stickerView.getLayersList(), stickerState.getState(), stateLoader.getTemplate());

        if (showHint) {
            Resources resources = rootView.getResources();
            Drawable drawable = resources.getDrawable(R.drawable.akt);
            // 18 is resolved to a pixel size for the icon's square bounds. setCompoundDrawables
            // draws the drawable only within the bounds set here.
            int size = DisplayUtil.resolveSize(rootView.getContext(), 18f);
            drawable.setBounds(0, 0, size, size);
            view.setCompoundDrawables(drawable, null, null, null);
        } else {
            view.setCompoundDrawables(null, null, null, null);
        }

        if (showHint) {
            switch (rewardMode) {
                case 0:
                    // The tip is posted to stickerView to run 500 ms later.
                    stickerView.postDelayed(() -> showRewardTip(titleView), 500L);
                    break;
                case 1:
                    rewardPanel.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // The trigger fires only when the placeholder goes from not visible to
                    // visible, so repeated calls while it is shown do not fire it again.
                    if (placeholderView.getVisibility() != View.VISIBLE) {
                        placeholderView.setVisibility(View.VISIBLE);
                        if (AdsConfig.getInstance().isEnabled("PICKU2_CutPayTemplate_Reward_VC46")) {
                            RewardGroupTrigger.onTrigger();
                        }
                    }
                    break;
            }
        } else {
            placeholderView.setVisibility(View.GONE);
            rewardPanel.setVisibility(View.GONE);
        }
    }

    /**
     * A null result reports an error and finishes with true. Execution still continues to the
     * click logging below.
     */
    public final void onResult(PickerResult result) {
        isBusy = false;
        hintOverlay.onStart();
        if (result == null) {
            reportError();
            finishWithResult(true);
        } else {
            result.onStart();
        }

        // The click event is logged only when both tag and id are set. Both are then cleared, so
        // each pair is logged at most once.
        if (!TextUtils.isEmpty(clickAdTag) && !TextUtils.isEmpty(clickAdId)) {
            EditorAdPositionLogger.logEvent("click_ad_pre", null, null, clickAdId, clickAdTag, null, "success");
            clickAdId = null;
            clickAdTag = null;
        }
    }

    public void setConfig(EditConfig config) {
        editState = 0;
        // Auto-start mode needs both the config value "1" and the flag. Otherwise editState is 0
        // and layerType keeps its current value.
        if ("1".equals(config.value)
                && FlagConfig.isAutoStartAllowed()) {
            editState = 4;
            layerType = 7;
        }
        // The config is stored whichever branch was taken.
        stickerState = config;
    }

    public final void releaseLoader() {
        if (rewardLoader != null) {
            rewardLoader.clearAdUnit(adUnitId);
            // The reference is cleared after the unit is released, so later calls do nothing.
            rewardLoader = null;
        }
    }

    public final void showLimitOrAlbum() {
        int layerCount = stickerLayoutHelper.getCount();
        // The count from stickerLayoutHelper is capped at 15. At 15 or more a toast built with 15
        // is shown; below that the cutout editor opens with request code 1002.
        if (layerCount >= 15) {
            Resources res = activity.getResources();
            String tip = String.format(res.getString(R.string.a1y), 15);
            ToastUtil.show(activity, tip);
            return;
        }
        CutoutEditActivity.startForResult(activity, 1002);
    }
}
