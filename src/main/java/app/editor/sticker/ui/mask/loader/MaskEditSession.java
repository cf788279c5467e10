/*
 * Tracks one mask-editing session on a sticker view. init supplies the edit view, page context and
 * layer records, and must run first because every other method dereferences them. setItem copies
 * the mask being edited into pendingPicture: the sticker view's background mask or the handled
 * layer group's picture, depending on the entry type. addFromItem, applyDepth and setLayer then
 * change the live layers and set mode. Afterwards commit copies the snapshot onto a live layer and
 * refreshes, while handleCallback resets the live mask and records a MaskAction chosen by mode;
 * both clear the snapshot.
 */
package app.editor.sticker.ui.mask.loader;

import android.graphics.Bitmap;

import app.widget.StickerLayout;
import app.widget.StickerEditView;

import app.editor.sticker.ui.mask.action.MaskAction;
import app.editor.sticker.ui.resource.shape.remote.item.RemoteItem;
import app.sticker.layer.StickerView;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.BaseLayer;
import app.editor.sticker.ui.view.layer.MaskLayer;
import app.model.item.MaskEditorEntry;
import app.model.style.MaskLayerRecord;

public class MaskEditSession {
    public MaskEditorEntry currentItem;
    public StickerEditView editView;
    public MaskLayerRecords layerManager;
    /**
     * -1 means no mask is captured; otherwise it holds the layer id of the snapshot or of the most
     * recently added mask.
     */
    public int layerId = -1;
    /**
     * 0 after setItem, 1 after setLayer, 2 after addFromItem or a successful applyDepth;
     * handleCallback branches on it.
     */
    public int mode = 0;
    public BaseLayer pendingLayer;
    /**
     * Copy taken by setItem, so later edits act on the live layer while this keeps the prior
     * state; null when no mask was found.
     */
    public MaskLayer pendingPicture;
    public MaskEditorEntry pendingItem;
    public MaskPageContext result;

    /**
     * Clears mode and the snapshot before choosing a source, so a type that finds no mask leaves
     * pendingPicture null and layerId -1.
     */
    public void setItem(MaskEditorEntry item) {
        this.pendingItem = item;
        this.mode = 0;
        this.currentItem = item;
        this.pendingPicture = null;
        StickerView stickerView = this.editView.getStickerView();
        int type = this.pendingItem.type;
        // 21101 and 21102 edit the sticker view's background mask
        if (type == 21101) {
            BaseLayer pic = stickerView.getBackgroundLayerMask();
            // For 21101 the live background mask is committed to the sticker view before it is
            // copied; 21102 copies without committing.
            if (pic != null) {
                stickerView.commit(pic);
            }
            if (pic != null) {
                this.pendingPicture = ((MaskLayer) pic).copy();
                // Background masks are identified by the page context's identity instead of the
                // entry passed in.
                this.currentItem = this.result.getIdentity();
            }
        } else if (type == 21102) {
            BaseLayer pic21101 = stickerView.getBackgroundLayerMask();
            if (pic21101 != null) {
                this.pendingPicture = ((MaskLayer) pic21101).copy();
                this.currentItem = this.result.getIdentity();
            }
        } else if (type >= 21450) {
            BaseLayer layer = stickerView.getHandingLayer();
            if (layer instanceof MaskLayer) {
                this.pendingPicture = ((MaskLayer) layer).copy();
                this.currentItem = this.pendingItem;
            }
        } else {
            BaseLayer handingLayer = stickerView.getHandingLayer();
            if (handingLayer instanceof LayerGroup) {
                MaskLayer picture = ((LayerGroup) handingLayer).getPicture();
                if (picture != null) {
                    this.pendingPicture = picture.copy();
                    // When the records know this picture, its stored identity replaces the given
                    // entry; otherwise the given entry stays current.
                    MaskLayerRecord info = this.layerManager.get(picture);
                    if (info != null) {
                        this.currentItem = info.getIdentity();
                    }
                    stickerView.commit(picture);
                }
            }
        }
        // layerId mirrors the snapshot: a copy whose layer id is 5 gives 5, and no copy gives -1.
        MaskLayer picture = this.pendingPicture;
        if (picture != null) {
            this.layerId = picture.getLayerId();
        } else {
            this.layerId = -1;
        }
    }

    /**
     * Dispatches on currentItem's type, which setItem may have swapped for a background or record
     * identity, not on the entry first passed in.
     */
    public void commit() {
        this.pendingLayer = null;
        MaskEditorEntry item = this.currentItem;
        if (item == null) {
            return;
        }
        // Looked up for every type but used only by the 21101 and 21102 branches.
        BaseLayer mask = this.layerManager.getEntry(item);
        StickerView stickerView = this.editView.getStickerView();
        int type = this.currentItem.type;
        if (type == 21101) {
            MaskLayer pic = this.pendingPicture;
            if (pic != null) {
                MaskLayer sticker = (MaskLayer) mask;
                copyProperties(pic, sticker);
                stickerView.setBackgroundLayerMask(sticker);
            } else {
                stickerView.setBackgroundLayerMask(null);
                stickerView.resetBackground();
                MaskLayerRecord backgroundInfo = this.layerManager.createBackgroundMask(this.result.getIdentity());
                this.layerManager.snapshot(backgroundInfo);
            }
        } else if (type == 21102) {
            MaskLayer pic = this.pendingPicture;
            if (pic != null) {
                MaskLayer sticker2 = (MaskLayer) mask;
                copyProperties(pic, sticker2);
                stickerView.setBackgroundLayerMask(sticker2);
                stickerView.commit(sticker2);
            }
        } else if (type >= 21150 && type < 21450) {
            LayerGroup sticker32 = this.editView.getHandingGroupLayer();
            MaskLayer pic = this.pendingPicture;
            if (pic != null) {
                MaskLayer sticker4 = stickerView.mapPoint(sticker32, pic.getTransform());
                copyProperties(this.pendingPicture, sticker4);
                // Only a layer the records do not yet know is added, at the position getIndex(7)
                // returns, so repeated commits do not register it twice.
                if (this.layerManager.get(sticker4) == null) {
                    int index = this.layerManager.getIndex(7);
                    this.layerManager.add(sticker4, index);
                }
            } else if (sticker32 != null) {
                MaskLayerRecord stickerInfo = this.layerManager.get(sticker32.getPicture());
                this.layerManager.snapshot(stickerInfo);
                sticker32.setPicture(null);
                stickerView.commit(sticker32);
            }
        } else {
            LayerGroup sticker3 = this.editView.getHandingGroupLayer();
            MaskLayer pic = this.pendingPicture;
            if (pic != null && sticker3 != null) {
                MaskLayer mapped = stickerView.mapPoint(sticker3, pic.getTransform());
                copyProperties(this.pendingPicture, mapped);
                if (this.layerManager.get(mapped) == null) {
                    int index = this.layerManager.getIndex(7);
                    this.pendingItem = this.layerManager.add(mapped, index)
                            .getIdentity();
                }
            }
        }
        stickerView.refresh();
        // Clearing the snapshot ends the session; a second commit on a 21101 entry finds no
        // snapshot and so removes the background mask.
        this.pendingPicture = null;
    }

    /**
     * Overwrites target's state, style, transform and depth from source, with depth taken from the
     * source's layer id, then clears the filtered flag and refreshes; does nothing when either
     * side is null.
     */
    public final void copyProperties(MaskLayer source, MaskLayer target) {
        if (source != null && target != null) {
            target.setState(source.getState().currentItem());
            target.setStyle(source.getStyle());
            target.setDepth(source.getLayerId());
            target.setTransform(source.getTransform());
            target.setFiltered(false);
            target.refreshState();
        }
    }

    public int getLayerId() {
        return this.layerId;
    }

    public void init(StickerEditView editView, MaskPageContext result, MaskLayerRecords style) {
        this.editView = editView;
        this.result = result;
        this.layerManager = style;
    }

    /**
     * Mode 1 makes handleCallback reset this layer's edit mode and snapshot its record.
     */
    public void setLayer(BaseLayer layer) {
        this.mode = 1;
        this.pendingLayer = layer;
    }

    /**
     * The string parameter shadows the mode field: this.mode is the session state, while mode here
     * is the bitmap source used when item is null.
     */
    public void addFromItem(RemoteItem item, String mode) {
        if (item == null && mode == null) {
            return;
        }
        // Mode becomes 2 before the bitmap loads, so a failed load still leaves the session in
        // mode 2.
        this.mode = 2;
        Bitmap picture = BaseLayer.loadBitmap(item != null ? item.mode() : mode);
        if (picture == null) {
            return;
        }
        StickerLayout sticker = this.editView.getStickerLayout();
        // setItem must have run first, since currentItem is dereferenced here.
        int type = this.currentItem.type;
        if (type != 21101 && type != 21102) {
            LayerGroup sticker3 = this.editView.getHandingGroupLayer();
            if (sticker3 == null) {
                return;
            }
            MaskLayer picture1 = sticker.applyEditToLayer(sticker3, picture);
            if (picture1 == null) {
                return;
            }
            BaseLayer userPicture = this.pendingPicture;
            // Giving the new mask the snapshot's matrix keeps it where the replaced mask sat.
            if (userPicture != null) {
                picture1.setMatrix(userPicture.getMatrix());
            }
            this.layerId = picture1.getLayerId();
            picture1.getState().addFromItem(item);
            if (this.layerManager.get(picture1) == null) {
                int index = this.layerManager.getIndex(7);
                this.layerManager.add(picture1, index);
            }
        } else {
            MaskLayer mask = sticker.drawLayerBitmap(picture);
            BaseLayer userPicture = this.pendingPicture;
            if (userPicture != null) {
                mask.setMatrix(userPicture.getMatrix());
            }
            mask.getState().addFromItem(item);
            if (mask instanceof MaskLayer) {
                this.layerId = mask.getLayerId();
            }
            // Background masks are added with 21102 as the second argument, unlike the getIndex(7)
            // position used for group masks.
            this.layerManager.add(mask, 21102);
        }
    }

    /**
     * Sets depth on the live mask, not the snapshot, then applies the edit and redraws; when no
     * mask is found nothing changes, mode included.
     */
    public void applyDepth(int depth) {
        int type = this.currentItem.type;
        if (type != 21101 && type != 21102) {
            LayerGroup sticker = this.editView.getHandingGroupLayer();
            if (sticker != null) {
                MaskLayer picture = sticker.getPicture();
                if (picture != null) {
                    picture.setDepth(depth);
                    this.editView.applyEdit(picture, depth);
                    this.editView.refresh();
                    this.mode = 2;
                }
            }
        } else {
            BaseLayer mask = this.editView.getStickerView().getBackgroundLayerMask();
            if (mask instanceof MaskLayer) {
                MaskLayer userPicture = (MaskLayer) mask;
                userPicture.setDepth(depth);
                this.editView.applyEdit(userPicture, depth);
                this.editView.refresh();
                this.mode = 2;
            }
        }
    }

    /**
     * Returns the label from the snapshot's state, or an empty string when setItem captured
     * nothing.
     */
    public String getLabel() {
        BaseLayer layer = this.pendingPicture;
        if (layer == null) {
            return "";
        }
        return layer.getState().label;
    }

    /**
     * Records an action for the edit that mode describes; in mode 0 it only clears the pending
     * layer and the snapshot.
     */
    public void handleCallback(ActionRecorder recorder) {
        int currentMode = this.mode;
        if (currentMode == 1) {
            this.editView.getStickerView().resetEditMode(this.pendingLayer);
            MaskLayerRecord sticker = this.layerManager.get(this.pendingLayer);
            this.layerManager.snapshot(sticker);
            MaskLayer picture = this.pendingPicture;
            // This early return skips the clearing at the end, so pendingLayer keeps its value
            // until commit or another setLayer.
            if (picture == null) {
                return;
            }
            // Copying the snapshot onto the pending layer restores its prior state before the
            // action with code 2 is recorded.
            if (sticker != null) {
                copyProperties(picture, (MaskLayer) this.pendingLayer);
                recorder.record(MaskAction.createSticker(recorder,
                        this.pendingLayer, sticker.getIdentity(), 2));
            }
        } else if (currentMode == 2) {
            if (this.pendingPicture == null) {
                StickerView stickerView = this.editView.getStickerView();
                MaskLayer pic;
                if (this.editView.getHandingLayer() == stickerView.getBackgroundLayerMask()) {
                    pic = (MaskLayer) stickerView.getBackgroundLayerMask();
                } else {
                    LayerGroup sticker2 = this.editView.getHandingGroupLayer();
                    if (sticker2 != null) {
                        pic = sticker2.getPicture();
                    } else {
                        pic = null;
                    }
                }
                if (pic != null) {
                    pic.reset();
                    // The reset mask must already have a record, because the result of get is
                    // dereferenced.
                    recorder.record(MaskAction.createSticker(recorder,
                            pic,
                            this.layerManager.get(pic).getIdentity(), 1));
                }
            } else {
                StickerView stickerView = this.editView.getStickerView();
                MaskLayer pic;
                if (this.editView.getHandingLayer() == stickerView.getBackgroundLayerMask()) {
                    pic = (MaskLayer) stickerView.getBackgroundLayerMask();
                } else {
                    LayerGroup sticker2 = this.editView.getHandingGroupLayer();
                    if (sticker2 != null) {
                        pic = sticker2.getPicture();
                    } else {
                        pic = null;
                    }
                }
                if (pic != null) {
                    pic.reset();
                    recorder.record(MaskAction.createSticker(recorder,
                            pic,
                            this.layerManager.get(pic).getIdentity(), 0));
                }
            }
        }
        this.pendingLayer = null;
        this.pendingPicture = null;
    }
}
