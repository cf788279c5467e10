/*
 * Runs one visit of the sticker editor's cutout panel. onShow takes a snapshot: the cutout item
 * active at that moment, whether the editor is in edit mode, and the background mask. It also
 * clears any selection. select either stages a supported, unlocked item at once or asks through a
 * dialog. Then commit or close applies or reverts the change against the editor. Both end by
 * detaching the session with setCutoutSession(editor, null). dismiss goes to close, and close
 * passes on to commit while the editor reports cutout editing. onShow must therefore run before
 * either of them.
 */
package app.cutout.edit;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.List;

import app.cutout.edit.panel.CutoutListLoader;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.BaseLayer;
import app.ads.camera.module.sticker.layer.PictureLayer;
import app.layout.node.BackgroundMaskHolder;
import app.layout.node.TileDescriptor;
import app.layout.node.TileElement;
import app.model.edit.BackgroundLayer;
import app.state.edit.BackgroundItemKey;
import app.tracking.EventTracker;
import app.ui.adkit.format.interstitial.listener.PanelSession;
import app.ui.data.AppContext2;

public class CutoutSession implements PanelSession {

    public final StickerEditor editor;

    /**
     * The cutout state's item captured in onShow. It is the baseline for hasChanges, and close
     * restores it when not editing.
     */
    public AppContext2 savedItem;
    /**
     * True only when the editor mode was 2 and a cutout state item existed at onShow.
     */
    public boolean     isEditing;
    /**
     * Set only when the user confirms a locked or unsupported item in the dialog. It makes
     * hasChanges return true no matter what the ids are.
     */
    public boolean     selected;

    public AppContext2 pendingItem;
    public AppContext2 pendingCutout;

    /**
     * Built in onShow from the sticker view's background mask. commit and close put it back as the
     * cutout page task's current task.
     */
    public TileDescriptor          backgroundMask;
    public EventTracker.BucketNode adapterListener;

    public CutoutSession(final StickerEditor editor) {
        this.editor          = editor;
        this.savedItem       = null;
        this.isEditing       = false;
        this.selected        = false;
        this.pendingItem     = null;
        this.pendingCutout   = null;
        // Created once per session and handed to the editor each time select stages a supported
        // item.
        this.adapterListener = new SessionListener(this);
    }

    // Static accessors to the session's state.
    public static AppContext2 setPendingItem(final CutoutSession session, final AppContext2 item) {
        session.pendingItem = item;
        return item;
    }

    public static AppContext2 getPendingCutout(final CutoutSession session) {
        return session.pendingCutout;
    }

    public static boolean setSelected(final CutoutSession session, final boolean value) {
        session.selected = value;
        return value;
    }

    @Override
    public void onShow() {
        // Mode 2 means editing, but only if a cutout item also exists. The else branch clears the
        // flag otherwise, so mode 2 with no state item gives isEditing false.
        isEditing = StickerEditor.getMode(editor) == 2;
        if (StickerEditor.getCutoutState(editor) != null && StickerEditor.getCutoutState(editor).item != null) {
            savedItem = StickerEditor.getCutoutState(editor).item;
        } else {
            savedItem = null;
            isEditing = false;
        }

        // Outside edit mode, the tracker takes the cutout model's listener, and the page is
        // refilled from the panel's current layers.
        if (!isEditing) {
            StickerEditor.getEventTracker(editor).setListener(StickerEditor.getCutoutModel(editor).getListener());
            StickerEditor.getCutoutPage(editor).updateItems(StickerEditor.getStickerPanel(editor).getLayersList(), StickerEditor.getEventTracker(editor));
        }

        final BaseLayer mask = StickerEditor.getStickerPanel(editor).getStickerView().getBackgroundLayerMask();
        if (mask != null) {
            backgroundMask = TileDescriptor.create(mask, StickerEditor.getCutoutModel(editor).getCurrentItem());
        } else {
            backgroundMask = null;
        }

        // The selection flag and pending item are reset each time the panel is shown.
        // getCurrentItem below refills pendingItem from the page straight away.
        selected = false;
        pendingItem = null;

        final AppContext2 item = getCurrentItem();

        if (item != null) {
            // The subtitle flag is the inverse of the item's lock state: unlocked items pass true.
            StickerEditor.setSubtitle(editor, !item.isLocked());
        }
    }

    @Override
    public AppContext2 getCurrentItem() {
        // This has a side effect: pendingItem is overwritten with whatever the page currently has
        // selected, null included.
        this.pendingItem = StickerEditor.getCutoutPage(editor).getSelectedItem();
        return pendingItem;
    }

    // Whether the chosen cutout differs from the one active when the panel was shown.
    public final boolean hasChanges() {
        if (selected) return true;

        // If nothing was captured, any current cutout state counts as a change.
        if (savedItem == null) {
            return StickerEditor.getCutoutState(editor) != null;
        }
        if (StickerEditor.getCutoutState(editor) != null) {
            // Ids are compared with null allowed. If the state item is now null but savedItem had
            // id "a", TextUtils.equals(null, "a") is false, so this returns true. If the state was
            // removed, the result is false.
            return !TextUtils.equals(
                    StickerEditor.getCutoutState(editor).item == null ? null : StickerEditor.getCutoutState(editor).item.getId(),
                    savedItem.getId()
            );
        }
        return false;
    }

    @Override
    public void commit() {
        StickerEditor.setLoading(editor, false);

        // A rebuild happens only outside edit mode, with a real change and a cutout state. In edit
        // mode with a state, the cutout is discarded instead.
        if (!isEditing && hasChanges() && StickerEditor.getCutoutState(editor) != null) {
            StickerEditor.loadCutout(editor, StickerEditor.getCutoutState(editor).target);
            // The mask captured in onShow is put back on the page's task before the layers are
            // reset.
            StickerEditor.getCutoutPage(editor).currentTask.currentTask = backgroundMask;

            final BackgroundItemKey currentItem  = StickerEditor.getCutoutModel(editor).getCurrentItem();
            final BaseLayer backgroundLayer = StickerEditor.getEventTracker(editor).findLayer(currentItem);

            // Assumes that whatever layer the tracker finds for the current item is a PictureLayer; any
            // other type throws ClassCastException.
            if (backgroundLayer != null) {
                ((PictureLayer) backgroundLayer).clearMask();
                ((PictureLayer) backgroundLayer).resetMask();
            }

            final List<BaseLayer> layerList = StickerEditor.getStickerPanel(editor).getLayersList();
            // Every LayerGroup in the panel is detached, and its picture's mask is reset and
            // cleared. Layers of other types are left alone.
            for (BaseLayer layer : layerList) {
                if (layer instanceof LayerGroup) {
                    final LayerGroup sticker = (LayerGroup) layer;
                    sticker.detach();

                    final PictureLayer picture = sticker.getPicture();
                    if (picture != null) {
                        picture.resetMask();
                        picture.clearMask();
                    }
                }
            }

            // The new tile element combines the page, subtitle, panel, template, chosen state
            // item, current model item and tracker. It is set on the page before the cutout is
            // reset.
            final TileElement item = TileElement.create(
                    StickerEditor.getCutoutPage(editor),
                    editor.getSubtitle(),
                    StickerEditor.getStickerPanel(editor),
                    StickerEditor.getTemplate(editor),
                    StickerEditor.getCutoutState(editor).item,
                    StickerEditor.getCutoutModel(editor).getCurrentItem(),
                    StickerEditor.getEventTracker(editor)
            );

            StickerEditor.getCutoutPage(editor).setElement(item);
            StickerEditor.resetCutout(editor);
        } else if (isEditing && StickerEditor.getCutoutState(editor) != null) {
            StickerEditor.discardCutout(editor);
        }

        // This teardown runs on every commit path, including when neither branch applied anything.
        StickerEditor.clearState(editor);
        StickerEditor.getStickerPanel(editor).setEditMode(0);
        StickerEditor.setCutoutSession(editor, null);
    }

    @Override
    public void close() {
        // While the editor reports cutout editing, closing is the same as committing.
        if (StickerEditor.isCutoutEditing(editor)) {
            commit();
            return;
        }

        // In edit mode, the panel, page task, background, layout, cutout list and view mask are
        // all reset. A new tile is then built from the cutout result.
        if (isEditing) {
            StickerEditor.getStickerPanel(editor).release();
            StickerEditor.getCutoutPage(editor).currentTask = BackgroundMaskHolder.create();
            StickerEditor.setBackground(editor, new BackgroundLayer());
            StickerEditor.getStickerPanel(editor).getStickerLayout().clearLayout();
            StickerEditor.getEventTracker(editor).getCutoutList().clear();
            StickerEditor.getStickerPanel(editor).getStickerView().setBackgroundLayerMask(null);

            Bitmap bitmap;
            final String path;
            // The primary bitmap goes with path. If it is null, the fallback bitmap goes with
            // fallbackPath. With no result, both are null and no tile is added.
            if (StickerEditor.getCutoutResult(editor) != null) {
                bitmap = StickerEditor.getCutoutResult(editor).getBitmap();
                if (bitmap == null) {
                    bitmap  = StickerEditor.getCutoutResult(editor).getFallbackBitmap();
                    path    = StickerEditor.getCutoutResult(editor).fallbackPath;
                } else {
                    path    = StickerEditor.getCutoutResult(editor).path;
                }
            } else {
                bitmap = null;
                path   = null;
            }
            if (bitmap != null) {
                // The layer created from the bitmap records its path as the source, then becomes
                // the page's tile together with a node built for it.
                final LayerGroup layerGroup = StickerEditor.getEventTracker(editor).createLayer(StickerEditor.getStickerPanel(editor), 1, bitmap);
                layerGroup.getInfo().source = path;
                final TileDescriptor stickerItem = TileDescriptor.create(
                        layerGroup,
                        StickerEditor.getEventTracker(editor).createNode(layerGroup).build()
                );
                StickerEditor.getCutoutPage(editor).setTile(stickerItem);
            }
            // The result and page item are cleared, and the loader is hidden, whether or not a
            // bitmap was found.
            StickerEditor.setCutoutResult(editor, null);
            StickerEditor.getCutoutPage(editor).setItem(null);
            StickerEditor.getCutoutLoader(editor).hide();
        } else if (hasChanges()) {
            if (StickerEditor.getCutoutState(editor) != null) {
                StickerEditor.getCutoutState(editor).item = savedItem;
            }
            final BackgroundMaskHolder task = StickerEditor.getCutoutPage(editor).currentTask;
            task.currentTask = backgroundMask;
            final List<TileDescriptor> items = StickerEditor.getCutoutPage(editor).items;
            StickerEditor.restoreLayer(editor, task, items);
        }

        // This teardown runs on every close path that does not go through commit.
        StickerEditor.clearState(editor);
        StickerEditor.getStickerPanel(editor).setEditMode(0);
        StickerEditor.exitCutout(editor);

        StickerEditor.setCutoutSession(editor, null);
    }

    @Override
    public void select(final AppContext2 item) {
        // Selecting the item that is already pending does nothing. The match is by id.
        if (pendingItem != null && pendingItem.getId().equals(item.getId())) {
            return;
        }

        // Unlocked, supported items are staged directly under a fixed title. Locked or unsupported
        // items go through the confirmation dialog.
        if (!(item.isLocked() || !EventTracker.Companion.isSupported(item.getId()))) {
            this.pendingCutout = item;
            StickerEditor.setCutoutId(editor, item.getId());
            StickerEditor.setTitle(editor, "temp_cutout");

            StickerEditor.setCutoutListener(editor, adapterListener);
        } else {
            StickerEditor.showCutoutDialog(editor, item, apply -> {
                if (apply) {
                    // On confirmation, the item becomes pending and the model's cutout list
                    // selects it. selected forces a later hasChanges to report true.
                    selected    = true;
                    pendingItem = item;
                    StickerEditor.setSubtitle(editor, !item.isLocked());

                    StickerEditor.getCutoutModel(editor).getCutoutList().select(pendingItem);
                }
            });
            StickerEditor.showCutoutPanel(editor);
        }
    }

    @Override
    public void onLoaded(CutoutListLoader loader) {
        // Each finished load is passed to the editor with status 0.
        editor.setCutoutStatus(loader, 0);
    }

    // The panel session's node and its loader's config (PanelSession): the session keeps the node it
    // is shown for; a dismissed session closes.
    public app.ui.data.ScreenNode node;

    @Override
    public app.ui.data.ScreenNode getNode() {
        return node;
    }

    @Override
    public void setNode(app.ui.data.ScreenNode node) {
        this.node = node;
    }

    @Override
    public void loadConfig(app.ui.adkit.format.interstitial.model.loader.AdSource loader) {
    }

    @Override
    public void dismiss() {
        close();
    }
}
