/*
 * Drives the background-cutout and sticker panels of a sticker editor: it previews a picked
 * background and then either turns it into a sticker layer or rolls it back. When onStateChanged
 * receives state 0, it snapshots the canvas background bitmap, that background's element state and
 * any background mask. loadCutout then loads the picked bitmap asynchronously, swaps it in and
 * sets hasStarted. close restores the snapshot, while onConfirm converts the preview into a
 * sticker layer; each touches the canvas only when a preview was loaded in state 0. Clicks in the
 * other states commit stickers or add layers directly, and every selection posts a
 * DelayedCallbackTask that reads lastItem back through the accessors at the end.
 */
package app.studio.photo.edit.editor.cutout;

import android.graphics.Bitmap;

import com.mmxjandroid.txcameracts.R;

import app.common.ui.BackgroundCutoutPanel;
import app.lib.base.core.common.queue.Bucket;
import app.drawing.erase.BaseLayer;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import app.studio.photo.edit.editor.cutout.panel.StickerListPanel;
import app.pager.TabbedPanelFragment;
import app.studio.photo.edit.editor.layer.LayerMask;
import app.studio.photo.edit.editor.layer.StickerLayer;
import app.studio.photo.edit.editor.listener.BackgroundCutoutPanelListener;
import app.studio.photo.edit.editor.listener.BackgroundCutoutPanelListenerDefaults;
import app.editor.layers.loader.BitmapLoader;
import app.studio.photo.edit.editor.loader.GalleryBackgroundPicker;
import app.studio.photo.edit.element.CanvasElementState;
import app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial;
import app.studio.photo.edit.storage.FileUtils;
import app.studio.photo.edit.task.PickedBackground;
import app.studio.photo.util.ToastUtils;
import app.cutout.edit.StickerEditor;

public class BackgroundCutoutListener implements BackgroundCutoutPanelListener {
    public final StickerEditor editor;
    public BackgroundCutoutPanel style;
    /**
     * Set only by a successful loadCutout and cleared on every onStateChanged, so close and
     * onConfirm act only on a preview loaded since the last state change.
     */
    public boolean hasStarted;
    public Bitmap originalBitmap;
    /**
     * Taken from editor.bitmapCache() on entering state 0. close uses it to choose between
     * restoring the snapshot and resetting the background.
     */
    public boolean restoreBitmap;
    public MaskedPictureLayer maskLayer;
    public PickedBackground pendingTask;
    public BackgroundCutoutMaterial selected;
    public BackgroundCutoutMaterial lastItem;
    public CanvasElementState savedElement;
    public int state;
    public Bucket.BucketNode delayedTask;

    public BackgroundCutoutListener(StickerEditor editor) {
        this.editor = editor;
        this.hasStarted = false;
        this.maskLayer = null;
        this.lastItem = null;
        // One task instance is reused for every selection that onItemSelected posts.
        this.delayedTask = new DelayedCallbackTask(this);
    }

    @Override
    public void close() {
        // Progress is cleared before any branch, so even a close with nothing loaded resets it.
        editor.setProgress(0, 0);
        if (hasStarted) {
            if (state == 0) {
                if (restoreBitmap) {
                    editor.getCanvas().setBitmap(originalBitmap);
                    editor.getCanvas().setBackgroundLayerElement(savedElement);
                } else {
                    editor.getCanvas().resetBackground();
                }
                BaseLayer baseLayer = maskLayer;
                if (baseLayer != null) {
                    // loadCutout locked this mask while the preview was shown; unlocking and
                    // reattaching it makes the mask editable again.
                    baseLayer.setLocked(false);
                    editor.getCanvas().setMask(maskLayer);
                }
                editor.getCanvas().refresh();
            }
        }
        // The teardown from here on runs whether or not a preview was loaded.
        originalBitmap = null;
        editor.getCanvas().setEditMode(0);
        editor.clearPending();
        editor.setActiveTask(null);
    }

    @Override
    public void onProgress(int i, float f, int i2) {
        editor.setProgress(f, i2);
    }

    @Override
    public void onApply() {
        editor.setBusy(true);
        editor.getPanel().setEnabled(false);
        // The callback removes itself and clears GalleryBackgroundPicker before any early return, so it runs
        // once per apply.
        GalleryBackgroundPicker.setCallback((i, i2, item) -> {
            // Result code 3 shows a message; any other code only ends the busy state.
            if (i == 3)
                ToastUtils.show(editor.getContext(), R.string.am2);
            editor.setBusy(false);
            editor.getPanel().reset();
            GalleryBackgroundPicker.setCallback(null);
            GalleryBackgroundPicker.clear();
            if (item == null) return;
            // A picked gallery image is previewed with index "1", the same index a state-0 click
            // gets at most positions.
            loadCutout("1", item);
            TabbedPanelFragment cutoutPanel = editor.getSession().getCutoutPicture();
            if (cutoutPanel == null) return;
            cutoutPanel.applyKind(i2, item.getKind());
        });
        GalleryBackgroundPicker.add(editor.getContext());
    }

    @Override
    public void onConfirm() {
        editor.setProgress(0, 0);
        if (hasStarted) {
            if (state == 0) {
                // This is the PickedBackground recorded by the last successful loadCutout, which
                // pairs the index with the item.
                PickedBackground task = pendingTask;
                if (task != null) {
                    editor.setPendingTask(task);
                }
                editor.getCanvas().clearBackground();
                CanvasElementState backgroundLayerElement = editor.getCanvas().getBackgroundLayerElement();
                // Alpha 0 hides the old background element, and the picked image comes back as a
                // sticker layer. selected is non-null here, because hasStarted is only true after
                // loadCutout has set it.
                backgroundLayerElement.alpha = 0;
                CanvasElementState createElement = editor.getCanvas().createElement(selected.getKind());
                createElement.setSource(selected);
                LayerMask createMask = null;
                MaskedPictureLayer picture = maskLayer;
                if (picture != null) {
                    // The background mask moves from the sticker view's background layer into a
                    // LayerMask on bgLayer; without a mask, bgLayer.mask becomes null.
                    createMask = LayerMask.createMask(picture, editor.getSession().getMask());
                    editor.getCanvas().getStickerView().setBackgroundLayerMask(null);
                }
                editor.getStickerView().bgLayer.mask = createMask;
                StickerLayer create = StickerLayer.create(editor.getStickerView(), createElement);
                editor.getStickerView().addItem(create);
                editor.getRenderer().draw();
            }
        }
        editor.getCanvas().setEditMode(0);
        editor.clearPending();
        editor.setActiveTask(null);
        originalBitmap = null;
    }

    @Override
    public void onStateChanged(int state) {
        // Every state change clears hasStarted, so a preview loaded under an earlier state is
        // neither rolled back nor confirmed.
        this.state = state;
        if (state == 0) {
            editor.setCurrentPath(null);
            originalBitmap = editor.getCanvas().getBackgroundBitmap();
            restoreBitmap = editor.bitmapCache();
            pendingTask = null;
            selected = null;
            savedElement = editor.getCanvas().getBackgroundLayerElement().copy();
            BaseLayer baseLayer = editor.getCanvas().getStickerView().getBackgroundLayerMask();
            if (baseLayer != null) {
                // Any non-null background mask is cast to MaskedPictureLayer, so a different
                // BaseLayer type would throw ClassCastException here.
                maskLayer = (MaskedPictureLayer) baseLayer;
            } else {
                maskLayer = null;
            }
        }
        hasStarted = false;
    }

    @Override
    public void onItemClicked(BackgroundCutoutMaterial item, int state, int position) {
        // The background that is already shown is not loaded again
        if (this.state == 0 && editor.layoutInfo() != null) {
            // The guard reads the field set by onStateChanged, while the branches below use the
            // state argument.
            if (editor.layoutInfo().equals(item.getPath()))
                return;
        }
        // Position 14 gives index "3", and every other position, 10 included, gives "1".
        if (state == 0) {
            String index = "1";
            if (position == 10) {
                index = "1";
            } else if (position == 14) {
                index = "3";
            }
            loadCutout(index, item);
        } else if (state == 4) {
            String path = item.getPath();
            // A path under the DCIM Sticker folder, or any path clicked while the parent target
            // has type 4, is committed straight to the current target. Any other path first opens
            // the editor in mode 6.
            if (path.startsWith(FileUtils.getDcimPath("/Sticker/"))) {
                editor.addStickerPath(path);
                editor.commitTarget(editor.getCurrentTarget(), path, "");
                close();
            } else if (editor.getParentTarget() != null && editor.getParentTarget().type == 4) {
                editor.addStickerPath(path);
                editor.commitTarget(editor.getCurrentTarget(), path, "");
                close();
            } else {
                editor.setProgress(0, 0);
                editor.getCanvas().setEditMode(0);
                editor.openEditor(path, 6);
            }
        } else if (state == 1 || state == 2 || state == 3) {
            // Only positions 13, 15 and 16 do anything in these states; every other position is
            // ignored.
            if (position == 13 || position == 15 || position == 16) {
                int i = 4;
                if (position == 15) {
                    // Layers are capped at 15. For example, with 15 layers already present, the
                    // formatted message is shown and the editor does not open.
                    if (editor.getLayerManager().getCount() >= 15) {
                        String format = String.format(editor.getContext().getResources().getString(R.string.a1y), 15);
                        ToastUtils.showMessage(editor.getContext(), format);
                        return;
                    }
                    editor.openEditor(item.getPath(), 1);
                    return;
                }
                if (position == 13) {
                    editor.showItem(item);
                }
                // An existing target is replaced without checking the cap, since no layer is
                // added.
                if (editor.getCurrentTarget() != null) {
                    editor.commitTarget(editor.getCurrentTarget(), item.getPath(), item.getKind());
                    close();
                    return;
                }
                if (editor.getLayerManager().getCount() >= 15) {
                    String format2 = String.format(editor.getContext().getResources().getString(R.string.a1y), 15);
                    ToastUtils.showMessage(editor.getContext(), format2);
                    return;
                }
                // Position 15 has already returned, so addLayer receives 0 for position 13 and 4
                // for position 16.
                if (position == 13) {
                    i = 0;
                }
                editor.getLayerManager().addLayer(item, editor.getCanvas(), i, () -> {
                    // Layers are refreshed only when the layer manager runs this callback.
                    editor.refreshLayers();
                });
            }
        }
    }

    @Override
    public void onItemSelected(BackgroundCutoutMaterial item, BackgroundCutoutPanel adStyle) {
        // lastItem is stored even when it is null; the posted task then returns without doing
        // anything.
        this.lastItem = item;
        if (item != null) {
            editor.setItemKind(item.getKind());
            // style is replaced only after these checks, so the subtitle follows the panel from
            // the previous call.
            if (style instanceof TabbedPanelFragment) {
                editor.setSubtitle("bg_cutout");
            }
            if (style instanceof StickerListPanel) {
                editor.setSubtitle("sticker_cutout");
            }
        }
        this.style = adStyle;
        editor.postTask(this.delayedTask);
    }

    public final void loadCutout(String index, BackgroundCutoutMaterial item) {
        // A null bitmap leaves all state unchanged, including hasStarted and the current preview.
        BitmapLoader.load(editor.getContext(), item.getPath(), bitmap -> {
            if (bitmap != null) {
                if (maskLayer != null) {
                    // The mask stays locked while the preview is shown; close unlocks it.
                    maskLayer.setLocked(true);
                    editor.getCanvas().setMask(maskLayer);
                }
                // Clearing these element fields detaches the previous background's task, item and
                // mask before the new bitmap replaces it.
                editor.getCanvas().getBackgroundLayerElement().task = null;
                editor.getCanvas().getBackgroundLayerElement().item = null;
                editor.getCanvas().getBackgroundLayerElement().saved = null;
                editor.getCanvas().getBackgroundLayerElement().mask = null;
                editor.getCanvas().getBackgroundLayerElement().last = null;
                editor.getCanvas().setBitmap(bitmap);
                selected = item;
                editor.getRenderer().draw();
                editor.getCanvas().refresh();
                editor.setCurrentPath(item.getPath());
                editor.showItem(item);
                this.pendingTask = new PickedBackground(index, item);
                hasStarted = true;
            }
        });
    }

    @Override
    public void onPageChanged(int i) {
        BackgroundCutoutPanelListenerDefaults.onPageChanged(this, i);
    }

    // What its delayed task (DelayedCallbackTask) reads and sets: the item picked, whether its
    // update is done, and the last one applied.
    public boolean done;

    public BackgroundCutoutMaterial getSelected() {
        // This returns lastItem, the item last selected or applied, not the previewed background
        // held in selected.
        return lastItem;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setLast(BackgroundCutoutMaterial item) {
        lastItem = item;
    }
}
