/*
 * Routes picker and editor actions into sticker layers, and loads the editor's starting background
 * and layers one time. handleAction dispatches on a numeric action type. Types 5, 7, 10 and 13 are
 * handled whatever the editing flag is; other types either resolve a final type from panelState
 * and load a sticker, or run an editing branch. applyBlurState shows or hides a blurred copy of
 * the canvas and reports a background mode. loadLayerState is guarded by requestRunning. It picks
 * a background path, loads its bitmap, then posts layer restoration to the view in priority order:
 * template, pendingPath, the given item, or nothing.
 */
package com.jalrevik.studio.app.editor.sticker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import app.widget.StickerEditView;
import app.sticker.layer.IdGenerator;
import com.jalrevik.studio.app.common.image.BitmapDecoder;
import com.jalrevik.studio.app.common.image.ImageTask;
import com.jalrevik.studio.app.editor.host.EditorListener;
import com.jalrevik.studio.app.editor.host.EditorView;
import com.jalrevik.studio.app.editor.info.BackgroundInfo;
import com.jalrevik.studio.app.editor.layer.LayerItem;
import com.jalrevik.studio.app.editor.sticker.action.ActionDispatcher;
import com.jalrevik.studio.app.editor.sticker.base.BaseEditPresenter;
import com.jalrevik.studio.app.editor.sticker.loading.LoadingController;
import com.jalrevik.studio.app.editor.sticker.panel.BackgroundPanel;
import app.ui.watermark.list.holder.PickerFragment;
import com.jalrevik.studio.app.editor.sticker.state.PanelState;
import app.editor.layers.loader.BitmapCache;
import app.editor.layers.loader.BitmapLoader;
import com.jalrevik.studio.app.editor.util.BlurHelper;
import com.jalrevik.studio.app.editor.util.EditSnapshot;
import com.jalrevik.studio.app.editor.util.EditorPanels;
import com.jalrevik.studio.app.editor.util.LayerStore;
import com.jalrevik.studio.app.editor.util.LayerTracker;
import com.jalrevik.studio.app.editor.util.PendingBackground;
import com.jalrevik.studio.app.event.PickerEvents;
import app.model.edit.BackgroundLayer;
import com.jalrevik.studio.app.model.BackgroundSource;
import com.jalrevik.studio.app.model.PanelItem;
import com.jalrevik.studio.app.resource.template.BackgroundList;
import com.jalrevik.studio.app.resource.template.Template;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class StudioStickerEditPresenter extends BaseEditPresenter<EditorView> implements PickerEvents.Callback {

    /**
     * Holds the type exactly as passed in, before the non-editing branch may rewrite 3 to 12.
     */
    public int lastAction;

    public EditorListener editorListener;

    public Template.Data templateData;

    public LoadingController loadingController;

    /**
     * Written by action types 13 and 0; loadLayerState later decodes it into a restored layer when
     * no template is set.
     */
    public String pendingPath;

    public ImageView imageView;

    public PickerFragment pickerFragment;

    /**
     * Index taken from PendingBackground; it is used to select the matching background panel item
     * 500 ms after loadLayerState.
     */
    public int pendingIndex;

    public PanelState panelState;

    public ImageTask imageTask;

    public StickerEditView stickerEditView;

    /**
     * When false, applyBlurState leaves the overlay alone but still updates the background mode.
     */
    public boolean blurEnabled = true;

    public int clickCount = 0;

    /**
     * Only when true does loadLayerState consult PendingBackground for a queued background.
     */
    public boolean flagStarted = false;

    /**
     * getAndSet(true) makes the first loadLayerState call win. Nothing in this class resets the
     * flag, so later calls return at once.
     */
    public AtomicBoolean requestRunning = new AtomicBoolean(false);

    public Activity activity;

    public EditorPanels editorPanels;

    public EditSnapshot editSnapshot;

    public LayerStore layerStore;

    public LayerTracker layerTracker;

    /**
     * Set to 6 by action type 13, after the new layer is added and before it is selected.
     */
    public int editState;

    public void handleAction(String cutoutData, boolean isEditing, int type) {
        lastAction = type;

        switch (type) {
            // Forwards the data with a null first argument; if no listener is attached it is
            // silently dropped.
            case 5:
                EditorListener listener = editorListener;
                if (listener != null) {
                    listener.onPicked(null, cutoutData);
                }
                return;

            case 7:
                startImageTask(imageTask, cutoutData, "");
                return;

            case 10:
                clickCount = 1;
                loadSticker(cutoutData, type);
                return;

            // Id and key share one generated value, so the cached bitmap can be found by the
            // layer's key. The bitmap is cached before addLayer sees the layer.
            case 13:
                pendingPath = cutoutData;

                LayerItem layerItem = new LayerItem();
                Bitmap bitmap = BitmapDecoder.decode(cutoutData);
                layerItem.id = layerItem.key = String.valueOf(IdGenerator.next());
                layerItem.bitmap = bitmap;
                BitmapCache.getInstance().put(layerItem.key, bitmap);

                addLayer(layerItem);
                editState = 6;
                selectLayer(layerItem);
                return;
        }

        // Non-editing path: the panel state may change the type before the sticker is loaded.
        if (!isEditing) {
            // 面板状态决定最终类型
            PanelState state = panelState;
            // Example: type 3 with mode 1 becomes 12. With mode 0 and an item whose info.type is 1
            // it stays 3; with no such item it becomes 12. A null panelState leaves 3 unchanged.
            if (state != null && type == 3) {
                type = 12;
                if (state.mode != 1) {
                    List<PanelItem> items = state.items;
                    if (items != null) {
                        for (PanelItem item : items) {
                            if (item.info.type == 1) {
                                type = 3;
                                break;
                            }
                        }
                    }
                }
            }
            // Missing data falls back to the selected panel item's id, but only in mode 1.
            if (cutoutData == null) {
                PanelState selectedState = panelState;
                if (selectedState != null && selectedState.mode == 1) {
                    cutoutData = selectedState.selected.getId();
                }
            }
            // With still no data, the selection is cleared and the UI refreshed instead of loading
            // anything.
            if (cutoutData == null) {
                selectLayer(null);
                updateUi();
                return;
            }
            loadSticker(cutoutData, type);
            return;
        }

        // Editing path; any type not listed here, such as 4 or 12, does nothing.
        switch (type) {
            case 0:
                pendingPath = cutoutData;
                applyPendingPath();
                break;

            case 1:
            case 2:
                rememberPath(cutoutData);
                handleCutout(type, cutoutData);
                break;

            // Same layer build as type 13, but it leaves pendingPath and editState untouched and
            // refreshes the UI.
            case 3:
                LayerItem layerItem = new LayerItem();
                Bitmap bitmap = BitmapDecoder.decode(cutoutData);
                layerItem.id = layerItem.key = String.valueOf(IdGenerator.next());
                layerItem.bitmap = bitmap;
                BitmapCache.getInstance().put(layerItem.key, bitmap);

                addLayer(layerItem);
                selectLayer(layerItem);
                updateUi();
                break;

            // Like type 7 but records the path first.
            case 6:
                rememberPath(cutoutData);
                startImageTask(imageTask, cutoutData, "");
                break;

            case 8:
                ActionDispatcher.instance.dispatch(cutoutData);
                break;
        }
    }

    public final void applyBlurState(boolean enable) {
        StickerEditView editView = stickerEditView;
        int state = 0;
        if (editView != null && blurEnabled) {
            editView.setBlurryVisible(enable);
            if (enable) {
                // Captures the canvas asynchronously and blurs it with radius 25. The result is
                // applied through imageView.post so view changes run on the view's queue.
                captureBitmap(false, bitmap -> {
                    if (bitmap != null) {
                        Bitmap blurredBitmap = BlurHelper.blur(activity, bitmap, 25);
                        imageView.post(() -> {
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setImageBitmap(blurredBitmap);
                        });
                    }
                }, 0);
                // The click listener is attached at once, before the blurred bitmap arrives.
                imageView.setOnClickListener(blurClickListener);
            } else {
                imageView.setVisibility(View.GONE);
                imageView.setImageBitmap(null);
            }
        }

        // Mode mapping: enable gives 2; disable with panel mode nonzero gives 1; otherwise 0. A
        // null panelState always gives 0.
        PanelState currentState = panelState;
        if (currentState != null) {
            if (enable) {
                state = 2;
            } else if (currentState.mode != 0) {
                state = 1;
            }
        }
        updateBackgroundMode(state);
    }

    public void loadLayerState(LayerItem layerItem) {
        // 只加载一次
        if (requestRunning.getAndSet(true)) {
            return;
        }

        // Without a background source the path stays null and the selected id falls back to
        // "transparent_bg".
        String lastScreenPath = null;
        BackgroundSource source = backgroundSource;
        String selectedId;
        if (source != null) {
            lastScreenPath = source.getPath();
            selectedId = backgroundSource.getName();
        } else {
            selectedId = "transparent_bg";
        }

        // A queued background is used only when started and no path exists. It replaces the
        // source, selection, index, path and id, then is cleared so it is consumed once.
        if (flagStarted && TextUtils.isEmpty(lastScreenPath)) {
            BackgroundList.Group.Item pendingItem = PendingBackground.getItem();
            if (pendingItem != null) {
                backgroundSource = new BackgroundSource("1", pendingItem);
                selectedBackground = pendingItem;
                pendingIndex = PendingBackground.getIndex();
                lastScreenPath = pendingItem.getImagePath();
                selectedId = pendingItem.getName();
                onBackgroundSelected(selectedBackground);
                PendingBackground.clear();
            }
        }

        String finalSelectedId = selectedId;
        BitmapLoader.load(activity, lastScreenPath, bitmap -> {
            // On a null bitmap the canvas is cleared and the loading indicator is not hidden.
            if (bitmap == null) {
                stickerEditView.clearBitmap();
            } else {
                stickerEditView.setBitmap(bitmap);
                loadingController.hide();
            }

            // Stored params replace all layers. The background layer for the chosen id gets its
            // params, and the snapshot records the resulting info.
            if (hasLayerParams()) {
                stickerEditView.clearLayers();
                BackgroundLayer backgroundLayer = stickerEditView.getLayer(finalSelectedId);
                backgroundLayer.applyParams(layerParams.get(finalSelectedId));
                editSnapshot.backgroundInfo = BackgroundInfo.from(backgroundLayer);
            } else {
                editSnapshot.backgroundInfo = BackgroundInfo.empty();
            }

            // Only one branch runs: template first, then pendingPath, then the passed item, else
            // no layer at all.
            if (templateData != null) {
                stickerEditView.post(() -> {
                    applyTemplate(templateData.getLayout(),
                            templateData.getItems(), null, true);
                    updateUi();
                    onLayersReady();
                });

            } else if (!TextUtils.isEmpty(pendingPath)) {

                // pendingPath is decoded into a fresh layer with a new id, cached by key like in
                // handleAction.
                LayerItem restoredItem = new LayerItem();
                Bitmap bitmap1 = BitmapDecoder.decode(pendingPath);
                restoredItem.id = restoredItem.key = String.valueOf(IdGenerator.next());
                restoredItem.bitmap = bitmap1;
                BitmapCache.getInstance().put(restoredItem.key, bitmap1);

                stickerEditView.post(() -> {
                    insertLayer(restoredItem, null, true);
                    onLayersReady();
                });
                // This refresh runs before the posted insert executes.
                updateUi();
            } else if (layerItem != null) {
                stickerEditView.post(() -> {
                    insertLayer(layerItem, null, true);
                    onLayersReady();
                });
            } else {
                // With nothing to restore, the picker is bound right away and stickers are redrawn
                // after 500 ms.
                updateUi();
                onLayersReady();
                pickerFragment.bind(getPickerData());
                stickerEditView.postDelayed(() -> stickerEditView.getStickerLayout().invalidateStickers(), 500L);
            }
        });

        // Checked after the pending-background step, so a background adopted above also triggers
        // this. The panel selection is skipped if no background panel exists.
        if (selectedBackground != null) {
            stickerEditView.postDelayed(() -> {
                stickerEditView.getStickerLayout().invalidateStickers();

                final BackgroundPanel backgroundPanel = editorPanels.getBackgroundPanel();
                if (backgroundPanel == null) {
                    return;
                }
                String descPickedEffect = selectedBackground.getName();
                backgroundPanel.selectItem(
                        pendingIndex, descPickedEffect
                );

            }, 500L);
        }
    }

}
