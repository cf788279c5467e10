/*
 * Listens to the filter tab of a cutout editor and holds one filter edit: the chosen sticker or
 * downloaded filter, its alpha, the style choice and a cached layer check. Picking a sticker or a
 * download previews it on the handled layer and marks the editor busy; a sticker and a download
 * exclude each other, since picking one clears the other. onApply packs the choice into a
 * FilterBean, commits it through the presenter and, once the commit calls back, clears the choice
 * and ends the edit. close tracks a cancel and ends the edit without committing. loadFilter reads
 * the filter stored on the current layer back into these fields.
 */
package app.studio.core.feature.cutout.edit;

import com.mmxjandroid.txcameracts.R;

import app.common.sdk.lib.core.tracking.StyleApplyBucket;
import app.common.sdk.lib.core.sticker.FilterSticker;
import app.common.sdk.lib.core.sticker.FilterStickerRegistry;
import app.common.sdk.lib.core.download.DownloadedFilter;
import app.studio.core.util.FilterTaskFactory;
import app.studio.core.util.ToastUtils;
import app.studio.core.image.check.LayerChecker;
import app.studio.core.feature.drawing.erase.StudioFilterLayer;
import app.studio.core.feature.cutout.listener.FilterTabListenerRegistry;
import app.studio.core.feature.cutout.listener.FilterTabListener;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;
import app.model.edit.FilterBean;
import app.cutout.edit.StickerEditor;

public class FilterEditSession implements FilterTabListener
{
    public BaseScreen screen;
    /**
     * Sticker choice; null when nothing is picked or a download replaced it.
     */
    public FilterSticker cutoutSticker;
    public DownloadedFilter downloadTask;
    /**
     * Sticker opacity, set by onAlphaChanged as the slider value divided by 100; starts at 0.7 and
     * loadFilter resets it there.
     */
    public float alpha;
    /**
     * Style type from the last onStyleChosen; -1 until the first choice.
     */
    public int type;
    public String styleId;
    // 0 = layer not checked yet, -1 = layer rejected, 1 = layer accepted
    public int checkResult;
    /**
     * Built once here and handed to the editor on every style choice, so the same ApplyTask is
     * queued each time.
     */
    public StyleApplyBucket.BucketNode bucketNode;
    public final StickerEditor editor;

    public FilterEditSession(StickerEditor editor)
    {
        this.editor = editor;
        alpha = .7f;
        type = -1;
        checkResult = 0;
        bucketNode = new ApplyTask(this);
    }

    public static int getType(FilterEditSession session)
    {
        return session.type;
    }

    public static String getStyleId(FilterEditSession session)
    {
        return session.styleId;
    }

    public static BaseScreen getScreen(FilterEditSession session)
    {
        return session.screen;
    }

    @Override
    public void close()
    {
        // Node type 21100 is tracked as "all", 21101 as "background", and any other type by the
        // handled layer's tag.
        ScreenNode currentNode = StickerEditor.getCurrentNode(editor);
        String tagCodes;
        if (currentNode.type == 21100)
        {
            tagCodes = "all";
        }
        else if (currentNode.type == 21101)
        {
            tagCodes = "background";
        }
        else
        {
            tagCodes = StickerEditor.getLayerTag(editor,
                    StickerEditor.getLayerView(editor).getHandingLayer());
        }

        // With no sticker chosen, the cancel is tracked with id "0".
        String id = this.cutoutSticker != null ? this.cutoutSticker.tag : "0";
        StickerEditor.trackClose(editor, "cutout_edit_function", tagCodes, "tab_filter", id, "cancel");
        // Reattaches the node before the choice is cleared and the editor is unlocked and leaves
        // edit mode.
        StickerEditor.getLayerView(editor).attachNode(StickerEditor.getPanel(editor), currentNode, 3);
        this.cutoutSticker = null;
        this.downloadTask = null;
        StickerEditor.setBusy(editor, false);
        StickerEditor.setTabEnabled(editor, true);
        StickerEditor.getLayerView(editor).setEditMode(0);
        StickerEditor.finishEdit(editor);
    }

    @Override
    public void onShow()
    {
        // Reset so that the first download pick after each show checks the layer again.
        checkResult = 0;
        StickerEditor.getPresenter(editor).bindNode(StickerEditor.getCurrentNode(editor),
                StickerEditor.getLayerView(editor), StickerEditor.getFilterInfo(editor),
                StickerEditor.getPanel(editor));
        StickerEditor.getPresenter(editor).refresh();
        StickerEditor.getPanel(editor).setNode(StickerEditor.getCurrentNode(editor));
    }

    @Override
    public void onStyleChosen(int type, String styleId, BaseScreen screen)
    {
        if (styleId != null && screen != null)
        {
            StickerEditor.setSelectedStyle(editor, styleId);
            // The subtitle follows the type held before this choice. Type starts at -1, so the
            // first choice sets none; a later choice made while the type is 0 sets filter_cutout.
            if (this.type == 0)
            {
                StickerEditor.setSubtitle(editor, "filter_cutout");
            }
            else if (this.type == 1)
            {
                StickerEditor.setSubtitle(editor, "cartoon_cutout");
            }

            this.type = type;
            this.screen = screen;
            this.styleId = styleId;
            // Each valid choice queues the same ApplyTask, which later logs the sticker and
            // refreshes the screen stored just above.
            StickerEditor.addBucket(editor, bucketNode);
        }
    }

    @Override
    public void onCutoutSelected(FilterSticker cutout)
    {
        // Picking the same sticker instance again does nothing. A new sticker is previewed at the
        // current alpha, and any download choice is dropped.
        if (cutout != null && cutoutSticker != cutout)
        {
            StickerEditor.setBusy(editor, true);
            this.cutoutSticker = cutout;
            StudioFilterLayer mask = StickerEditor.getLayerView(editor).getHandingLayer();
            ScreenNode currentNode = StickerEditor.getCurrentNode(editor);
            StickerEditor.getLayerView(editor).applySticker(mask, cutout, alpha, currentNode);
            downloadTask = null;
        }
    }

    @Override
    public void onAlphaChanged(int range)
    {
        // For example, 45 becomes 0.45, and the current sticker is reapplied at once with that
        // alpha.
        alpha = range / 100f;
        StudioFilterLayer mask = StickerEditor.getLayerView(editor).getHandingLayer();
        ScreenNode currentNode = StickerEditor.getCurrentNode(editor);
        StickerEditor.getLayerView(editor).applySticker(mask, cutoutSticker, alpha, currentNode);
    }

    @Override
    public void onApply()
    {
        ScreenNode currentNode = StickerEditor.getCurrentNode(editor);
        String tagCodes;
        if (currentNode.type == 21100)
        {
            tagCodes = "all";
        }
        else if (currentNode.type == 21101)
        {
            tagCodes = "background";
        }
        else
        {
            // Unlike close, which uses the layer tag, the apply is tracked with the layer name.
            tagCodes = StickerEditor.getLayerName(editor,
                    StickerEditor.getLayerView(editor).getHandingLayer());
        }

        String id;
        // id starts at 0, so an apply with neither a sticker nor a download commits a bean with id
        // 0 and is tracked with id "0".
        FilterBean filter = new FilterBean();
        filter.id = 0;
        if (this.cutoutSticker != null)
        {
            FilterSticker s = this.cutoutSticker;
            id = this.cutoutSticker.tag;
            // Type 0 marks a sticker and keeps its alpha; type 1 marks a download and stores its
            // url. loadFilter reads these same codes back.
            filter.type = 0;
            filter.id = s.id;
            filter.alpha = alpha;
        }
        else if (this.downloadTask != null)
        {
            DownloadedFilter t = this.downloadTask;
            id = this.downloadTask.id;
            filter.type = 1;
            filter.id = t.url;
        }
        else
        {
            id = "0";
        }

        StickerEditor.trackApply(editor, "cutout_edit_function", tagCodes, "tab_filter", id, "apply");
        // The bean is also stored as the tracker's pending node only for node types 21100 and
        // 21101.
        if ((currentNode = StickerEditor.getCurrentNode(editor)) != null
                && (currentNode.type == 21101
                || currentNode.type == 21100))
        {
            StickerEditor.getTracker(editor).pendingNode = filter;
        }

        StickerEditor.getPresenter(editor).commit(StickerEditor.getCanvas(editor),
                StickerEditor.getDataSource(editor).getId(), filter,
                StickerEditor.getCommitPolicy(editor).mode, () -> {
            // The choice is cleared and the editor unlocked only when the commit calls back, so
            // the editor stays busy until then.
            cutoutSticker = null;
            downloadTask = null;
            StickerEditor.setBusy(editor, false);
            StickerEditor.resetState(editor);
            StickerEditor.setTabEnabled(editor, true);
            StickerEditor.getLayerView(editor).setEditMode(0);
            StickerEditor.finishEdit(editor);
        });
    }

    @Override
    public void onRelease()
    {
        // Release registers this session with the tab listener registry.
        FilterTabListenerRegistry.register(this);
    }

    @Override
    public void onDismiss()
    {

    }

    @Override
    public FilterBean loadFilter()
    {
        // Reset first, so a layer without a sticker filter starts at 0.7.
        alpha = .7f;
        FilterBean bean = null;
        ScreenNode currentNode = StickerEditor.getCurrentNode(editor);
        // Type 21102 reads the background layer mask, 21101 the background element, and any other
        // type the handled layer. A missing mask or layer gives a null bean, and the fields are
        // left untouched.
        switch (currentNode.type)
        {
            case 21102:
                StudioFilterLayer mask = StickerEditor.getLayerView(editor).getStickerView().getBackgroundLayerMask();
                bean = mask != null ? mask.getLayerData().filterBean : null;
                break;
            case 21101:
                bean = StickerEditor.getLayerView(editor).getBackgroundLayerElement().filterBean;
                break;
            default:
                StudioFilterLayer layerElement = StickerEditor.getLayerView(editor).getHandingLayer();
                bean = layerElement != null ? layerElement.getLayerData().filterBean : null;
                break;
        }

        if (bean != null)
        {
            // Type 0 restores the sticker and its saved alpha; any other type rebuilds a download
            // task from the stored id.
            if (bean.type == 0)
            {
                cutoutSticker = FilterStickerRegistry.instance.findSticker(bean.id);
                alpha = bean.alpha;
            }
            else
            {
                downloadTask = FilterTaskFactory.createTask(StickerEditor.getContext(editor), bean.id);
            }
        }
        return bean;
    }

    @Override
    public boolean onDownloadSelected(DownloadedFilter downloadTask)
    {
        if (downloadTask != null && this.downloadTask != downloadTask)
        {
            StudioFilterLayer mask = StickerEditor.getLayerView(editor).getHandingLayer();
            // The layer check runs once per show and is cached. With no handled layer it stays 0,
            // and the download is still applied.
            if (checkResult == 0 && mask != null)
            {
                checkResult = LayerChecker.isBlocked(mask.getBounds()) ? -1 : 1;
            }

            if (checkResult == -1)
            {
                // A rejected layer leaves busy as it was and returns false, leaving the earlier
                // choice in place.
                ToastUtils.show(StickerEditor.getContext(editor), R.string.a9q);
            }
            else
            {
                StickerEditor.setBusy(editor, true);
                this.downloadTask = downloadTask;
                ScreenNode currentNode = StickerEditor.getCurrentNode(editor);
                StickerEditor.getLayerView(editor).applyDownload(mask, downloadTask, currentNode);
                // A download replaces any sticker choice. Returning true tells the caller the pick
                // was taken.
                cutoutSticker = null;
                return true;
            }
        }
        return false;
    }

    // What its bucket task (ApplyTask) reads: the sticker chosen and the style screen.
    public static FilterSticker getSticker(FilterEditSession session)
    {
        return session.cutoutSticker;
    }

    public static BaseScreen getStyle(FilterEditSession session)
    {
        return session.screen;
    }
}
