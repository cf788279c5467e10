/*
 * Drives the cutout edit page. attach binds the page's views, canvas, layer manager and history
 * into public fields, and clickListener routes the page's buttons to back, pay, reward, done,
 * reset, undo and redo, logging most of them through logEditEvent. Done renders the canvas to a
 * stored JPEG and a cached layers image under the stateFlag guard, then loadCallback hands both
 * paths to the page's CutoutEditResultSender, with whether a cut layer changed. Undo and redo use
 * the canvas's own stack when layoutInfo is null and historyStore otherwise, and refreshUndoRedo
 * keeps both buttons matched to that stack. The many static accessors and setters expose the same
 * fields to the cutout panels, and most of them read views that attach sets, so attach has to run
 * before them.
 */
package app.cutout.edit;

import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import app.widget.StickerBackgroundView2;
import app.widget.GuideLauncher;
import app.ad.util.InterstitialAdLoader;
import app.drawing.erase.LayerGroup;
import app.cache.storage.EventBus;
import app.cache.storage.RewardInfo;
import app.ads.camera.module.bridge.EventTracker;
import app.layout.node.EditHistoryNode;
import app.cutout.edit.base.BaseEditPage;
import app.cutout.task.CutoutEditResultSender;
import app.shadow.model.ShadowParams;
import app.home.template.presenter.factory.TemplateDownloader;
import app.camera.preview.CutoutLayerKind;
import app.model.edit.BackgroundLayer;
import app.edit.history.HistoryStore;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;
import com.abc.camera.text.widget.BackgroundedEditText;
import app.widget.ScrollHintView;
import app.ads.camera.util.ToastUtils;
import app.drawing.erase.BaseLayer;
import app.model.edit.StickerItem;
import app.data.StickerData;
import app.cutout.graffiti.page.CropItem;
import app.cutout.util.LayerAction;
import app.cutout.edit.EditToolListener;
import app.editor.layers.loader.NavigationHistory;
import app.editor.layers.loader.PendingCutoutDraft;
import app.editor.layers.loader.LayerManager;
import app.editor.layers.loader.StickerState;
import app.cutout.edit.model.SavedCutoutEdit;
import app.sticker.layer.RegionListener;
import app.cutout.edit.tool.EditTool;
import app.ads.camera.api.VipManager;
import engine.layer.Layer;
import app.cutout.edit.model.EditSource;
import lib.text.style.TextStyle;

/**
 * 贴纸抠图的编辑器类
 * 负责处理编辑交互
 */

public class StickerEditor extends BaseEditPage<CutoutEditResultSender> implements EventBus.Callback {

    // 为 true 时使用 storedPath，否则使用缓存文件路径
    public static boolean useStoredPath = true;
    // 文件缓存路径
    public File cacheFile;
    /**
     * Set to true as the last step of attach, after the canvas, layer manager, history and buttons
     * are bound; nothing in this class sets it back to false.
     */
    public boolean isReady;
    /**
     * The page's top container; attach also stores it as tipLayout, so the ux tap hides this same
     * view.
     */
    public FrameLayout topContainer;
    /**
     * The page's bottom container, where the tool panels open; showCutoutPanel makes it visible,
     * and setTabEnabled changes its enabled state only when it has been set.
     */
    public FrameLayout bottomContainer;
    public ImageView imageView;
    /**
     * While null the page is in sticker mode (see isStickerMode), so undo and redo use the
     * canvas's own stack; the same value is handed to applyCutout by loadCallback.
     */
    public ShadowParams layoutInfo;
    // 编辑视图容器
    public StickerBackgroundView2 editView;
    // 矩阵变换
    public Matrix matrix;
    // 存储路径
    public String storedPath;
    // 状态标记
    public AtomicBoolean stateFlag = new AtomicBoolean(false);
    // 是否显示提示
    public boolean isHintShown = false;
    // 模板下载器
    public TemplateDownloader templateDownloader;

    /**
     * Dispatches a tap by the view's id. attach registers it on the dp, amp, b4e, aii and acc
     * buttons and skips any that the content view does not hold; an id not listed falls to the
     * default branch and does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Stands in as the material value whenever no material is set, so the back, pay_next,
            // reward_next, redo and undo events carry null there; only the pay click log at a7j
            // substitutes "0".
            String nullValue = null;
            switch (id) {
                case com.mmxjandroid.txcameracts.R.id.dp:
                case org.lorvaria.mediation.ssp.R.id.cancel_button:
                    {
                        // The page is closed with result code 2 only when onBackPressed returns
                        // true and a task is attached; without a task the tap still reaches the
                        // event log below but closes nothing.
                        if (StickerEditor.this.onBackPressed()
                                && StickerEditor.cutoutPageRefForBack(StickerEditor.this) != null) {
                            ((CutoutEditResultSender) StickerEditor.cutoutPageForBack(StickerEditor.this))
                                    .finishPage(2);
                        }
                        // The lock state string follows rewardLocked, which only startReward
                        // clears, once a reward ad was ready and shown.
                        String lockState = StickerEditor.isLocked(StickerEditor.this) ? "lock" : "free";
                        int launchMode = StickerEditor.getLaunchMode(StickerEditor.this);
                        // Launch modes 6 and 7 skip the back event entirely; any other mode logs
                        // it, with the template, category, source and material each read as null
                        // when unset.
                        if (launchMode != 6 && launchMode != 7) {
                            StickerEditor editor = StickerEditor.this;
                            StickerEditor.logBackEvent(editor, "cutout_edit_page",
                                    StickerEditor.templateRefForBack(editor) != null
                                    ? StickerEditor.templateForBack(StickerEditor.this).name : null,
                                    StickerEditor.categoryRefForBack(StickerEditor.this) != null
                                    ? StickerEditor.categoryForBack(StickerEditor.this).title
                                    : null, "back",
                                    StickerEditor.sourceRefForBack(StickerEditor.this) != null
                                    ? StickerEditor.sourceForBack(StickerEditor.this).from
                                    : null,
                                    StickerEditor.materialRefForBack(StickerEditor.this) != null
                                    ? StickerEditor.materialForBack(StickerEditor.this).id
                                    : nullValue, lockState);
                        }
                        break;
                    }
                case com.mmxjandroid.txcameracts.R.id.ng:
                    // The guide overlay is only made visible here, never hidden. This case has no
                    // break, so control falls through into the ax3 branch and opens the customise
                    // panel as well.
                    if (!StickerEditor.getGuideView(StickerEditor.this).isShown()) {
                        StickerEditor.getGuideView(StickerEditor.this).setVisibility(View.VISIBLE);
                    }
                    // 显示引导后继续走自定义入口的逻辑
                case com.mmxjandroid.txcameracts.R.id.ax3:
                    // When RewardInfo refuses the click the whole onClick returns, so neither the
                    // panel nor the tab changes, for an ng tap as well as an ax3 tap.
                    if (!RewardInfo.canClick()) {
                        return;
                    }
                    // Opens the tool with keepRewardMode (see setLayoutEnabled), then records tab
                    // 0 as the selected tab.
                    StickerEditor.showPanel(StickerEditor.this, "customize");
                    StickerEditor.switchTab(StickerEditor.this, 0);
                    break;
                case com.mmxjandroid.txcameracts.R.id.ux:
                    // tipLayout is the page's top container (see attach), so this hides the whole
                    // top container.
                    StickerEditor.getTipLayout(StickerEditor.this).setVisibility(View.GONE);
                    break;
                case com.mmxjandroid.txcameracts.R.id.uy:
                    // hintLayout and guideView are both the page's hint overlay, so this hides the
                    // same view that the ng tap shows.
                    StickerEditor.getHintLayout(StickerEditor.this).setVisibility(View.GONE);
                    break;
                case com.mmxjandroid.txcameracts.R.id.a7j:
                    {
                        // Opens the guide activity for a result with request code 1006. The
                        // content view's context is cast to FragmentActivity, so a context of
                        // another kind throws ClassCastException.
                        GuideLauncher.INSTANCE.startActivityForResult((FragmentActivity) StickerEditor.getContentView(StickerEditor.this)
                                .getContext(), 1006,
                                StickerEditor.templateRefForPay(StickerEditor.this) != null
                                ? StickerEditor.templateForPay(StickerEditor.this).name
                                : null,
                                StickerEditor.materialRefForPay(StickerEditor.this) == null ? null
                                : StickerEditor.materialForPay(StickerEditor.this).id,
                                "cutout_edit_page", "card",
                                StickerEditor.sourceRefForPay(StickerEditor.this) != null
                                ? StickerEditor.sourceForPay(StickerEditor.this).from
                                : null);
                        // This click log puts "" for a missing template name and "0" for a missing
                        // material id, where the other events put null.
                        EventTracker.logClick("cutout_edit_page",
                                StickerEditor.templateRefForPayLog(StickerEditor.this) == null ? ""
                                : StickerEditor.templateForPayLog(StickerEditor.this).name,
                                StickerEditor.materialRefForPayLog(StickerEditor.this) == null
                                ? "0" : StickerEditor.materialForPayLog(StickerEditor.this).id,
                                "pay", "cutout_edit_page");
                        String lockState = StickerEditor.isLocked(StickerEditor.this) ? "lock" : "free";
                        StickerEditor editor = StickerEditor.this;
                        // A second event, pay_next, follows the click log, so one tap on a7j
                        // records two events.
                        StickerEditor.logPayEvent(editor, "cutout_edit_page",
                                StickerEditor.templateRefForPayNext(editor) != null
                                ? StickerEditor.templateForPayNext(StickerEditor.this).name
                                : null,
                                StickerEditor.categoryRefForPayNext(StickerEditor.this) != null
                                ? StickerEditor.categoryForPayNext(StickerEditor.this).title
                                : null, "pay_next",
                                StickerEditor.sourceRefForPayNext(StickerEditor.this) != null
                                ? StickerEditor.sourceForPayNext(StickerEditor.this).from
                                : null,
                                StickerEditor.materialRefForPayNext(StickerEditor.this) != null
                                ? StickerEditor.materialForPayNext(StickerEditor.this).id
                                : nullValue, lockState);
                        break;
                    }
                case com.mmxjandroid.txcameracts.R.id.a8f:
                    {
                        // startReward does nothing when no reward ad is ready, yet the reward_next
                        // event below is logged in either case.
                        StickerEditor.showRewardAd(StickerEditor.this, null);
                        String lockState = StickerEditor.isLocked(StickerEditor.this) ? "lock" : "free";
                        StickerEditor editor = StickerEditor.this;
                        StickerEditor.logRewardEvent(editor, "cutout_edit_page",
                                StickerEditor.templateRefForReward(editor) != null
                                ? StickerEditor.templateForReward(StickerEditor.this).name : null,
                                StickerEditor.categoryRefForReward(StickerEditor.this) != null
                                ? StickerEditor.categoryForReward(StickerEditor.this).title
                                : null, "reward_next",
                                StickerEditor.sourceRefForReward(StickerEditor.this) != null
                                ? StickerEditor.sourceForReward(StickerEditor.this).from
                                : null,
                                StickerEditor.materialRefForReward(StickerEditor.this) != null
                                ? StickerEditor.materialForReward(StickerEditor.this).id : nullValue,
                                lockState);
                        break;
                    }
                case com.mmxjandroid.txcameracts.R.id.ab9:
                case com.mmxjandroid.txcameracts.R.id.amp:
                    // Both ids run the same save; handleDone's stateFlag ignores a second tap
                    // while a save is in progress.
                    StickerEditor.handleDone(StickerEditor.this);
                    break;
                case com.mmxjandroid.txcameracts.R.id.acc:
                    // Resets the sticker on the canvas's sticker view; no history step is recorded
                    // and no event is logged.
                    StickerEditor.getStickerContainer(StickerEditor.this).getStickerLayout().getStickerView()
                            .resetSticker();
                    break;
                case com.mmxjandroid.txcameracts.R.id.aii:
                    {
                        // 贴纸模式下由贴纸容器处理重做
                        if (StickerEditor.isStickerMode(StickerEditor.this)) {
                            // In sticker mode the canvas owns the redo stack; refreshUndoRedo then
                            // rereads canUndo and canRedo, and the break skips the redo event.
                            StickerEditor.getStickerContainer(StickerEditor.this).redo();
                            StickerEditor.refreshUndoRedo(StickerEditor.this);
                            break;
                        }
                        // popRedo may give null on an empty stack; applyHistoryState then changes
                        // nothing but still refreshes the buttons, and the redo event is logged
                        // either way.
                        EditHistoryNode state = StickerEditor.getHistory(StickerEditor.this)
                                .popRedo();
                        // false selects the node's task, the state after the step being redone.
                        StickerEditor.applyHistoryState(StickerEditor.this, state, false);
                        String lockState = StickerEditor.isLocked(StickerEditor.this) ? "lock" : "free";
                        StickerEditor editor = StickerEditor.this;
                        StickerEditor.logRedoEvent(editor, "cutout_edit_page",
                                StickerEditor.templateRefForRedo(editor) != null
                                ? StickerEditor.templateForRedo(StickerEditor.this).name : null,
                                StickerEditor.categoryRefForRedo(StickerEditor.this) != null
                                ? StickerEditor.categoryForRedo(StickerEditor.this).title : null,
                                "redo",
                                StickerEditor.sourceRefForRedo(StickerEditor.this) != null
                                ? StickerEditor.sourceForRedo(StickerEditor.this).from
                                : null,
                                StickerEditor.materialRefForRedo(StickerEditor.this) != null
                                ? StickerEditor.materialForRedo(StickerEditor.this).id : nullValue, lockState);
                        break;
                    }
                case com.mmxjandroid.txcameracts.R.id.b4e:
                    {
                        // 贴纸模式下由贴纸容器处理撤销
                        if (StickerEditor.isStickerMode(StickerEditor.this)) {
                            // In sticker mode the canvas owns the undo stack; refreshUndoRedo then
                            // rereads canUndo and canRedo, and the break skips the undo event.
                            StickerEditor.getStickerContainer(StickerEditor.this).undo();
                            StickerEditor.refreshUndoRedo(StickerEditor.this);
                            break;
                        }
                        // popUndo may give null on an empty stack; applyHistoryState then only
                        // refreshes the buttons, and the undo event is still logged.
                        EditHistoryNode state = StickerEditor.getHistory(StickerEditor.this)
                                .popUndo();
                        // true selects the node's templateNode, the state before the step being
                        // undone.
                        StickerEditor.applyHistoryState(StickerEditor.this, state, true);
                        String lockState = StickerEditor.isLocked(StickerEditor.this) ? "lock" : "free";
                        StickerEditor editor = StickerEditor.this;
                        StickerEditor.logUndoEvent(editor, "cutout_edit_page",
                                StickerEditor.templateRefForUndo(editor) != null
                                ? StickerEditor.templateForUndo(StickerEditor.this).name : null,
                                StickerEditor.categoryRefForUndo(StickerEditor.this) != null
                                ? StickerEditor.categoryForUndo(StickerEditor.this).title
                                : null, "undo",
                                StickerEditor.sourceRefForUndo(StickerEditor.this) != null
                                ? StickerEditor.sourceForUndo(StickerEditor.this).from
                                : null,
                                StickerEditor.materialRefForUndo(StickerEditor.this) != null
                                ? StickerEditor.materialForUndo(StickerEditor.this).id
                                : nullValue, lockState);
                        break;
                    }
                default:
                    break;
            }
        }
    };

    /**
     * Runs when handleDone calls onLoaded, after storedPath and cacheFile are written; with no
     * task attached it does nothing. The snapshot is looked up by the background key and may be
     * null.
     */
    public InterstitialAdLoader.LoadCallback loadCallback = () -> {
        if (cutoutPage != null) {
            // 获取当前状态（可能为null）
            HistoryStore.Entry.Snapshot savedState = stateMap.get(cutoutMode.getKey());
            // Scans the canvas layers for a LayerGroup whose kind has code 1; the first match sets
            // hasModification and ends the loop, and other layer types are passed over. Example:
            // layers [background, LayerGroup code 0, LayerGroup code 1] give true on the third
            // step.
            List<BaseLayer> editor = editView.getLayersList();
            BackgroundLayer bgEntity = new BackgroundLayer();
            bgEntity.matrix = matrix;
            bgEntity.appContext = savedState;
            boolean hasModification = false;
            Iterator<BaseLayer> iterator = editor.iterator();
            while (iterator.hasNext()) {
                BaseLayer drawableDownloader = iterator.next();
                if (drawableDownloader instanceof LayerGroup) {
                    CutoutLayerKind adinfo = drawableDownloader.getImageView();
                    if (adinfo != null && adinfo.code == 1) {
                        hasModification = true;
                        break;
                    }
                }
            }
            // imagePath is null when the layers rendered nothing or the cache save failed. The
            // first path given is storedPath when useStoredPath is true (itself null if
            // compressing failed), else the cache path; the second is always the cache path,
            // followed by the background key, the flag and layoutInfo.
            String imagePath = cacheFile != null ? cacheFile.getAbsolutePath() : null;
            ((CutoutEditResultSender) cutoutPage).applyCutout(useStoredPath ? storedPath : imagePath,
                    imagePath, cutoutMode.getKey(), hasModification, layoutInfo);
        }
    };

    public boolean eventConsumed = false;

    public Activity activity;
    /**
     * Set by loadSource on a load without reset: 3 with VIP access, 7 without.
     */
    public int editState;
    /**
     * Mirrors the last value given to setEditMode, which returns early when the value is
     * unchanged, so the controls are not toggled twice.
     */
    public boolean editMode;
    public RegionListener regionListener;
    public BackgroundedEditText editText;

    /**
     * The crop request applyCutoutLayers falls back on: its bitmap refills the main cutout
     * sticker, and in data mode 1 it is bound when no selection is given.
     */
    public CropItem fallbackRequest;
    public StickerBackgroundView2 stickerView;
    public LayerManager stickerLayoutHelper;
    public SavedCutoutEdit currentData;
    /**
     * Reference top margin for adjustTopMargin; each call computes the canvas's top margin from
     * this value, not from the margin it currently has.
     */
    public int baseTopMargin;
    public NavigationHistory requestHelper;
    /**
     * Supplies the tool that setLayoutEnabled attaches; attach uses a new StickerState when the
     * page has none.
     */
    public StickerState stickerState;
    public ScrollHintView scrollHint;
    /**
     * Read as the lock state of every logged event and by isPremiumLocked; startReward sets it to
     * false once a reward ad is shown.
     */
    public boolean rewardLocked = false;
    /**
     * Passed to the tool by showPanel through setLayoutEnabled; while true, resetReward puts
     * rewardMode back to REWARD_NORMAL.
     */
    public boolean keepRewardMode = true;
    public RewardMode rewardMode = RewardMode.REWARD_NORMAL;
    // Receives the events of the edit tools.
    public EditToolListener panelCallback = new EditToolListener() {
    };

    /**
     * Fills each item's maskBitmap. Text items (data type 3) get the value the page's editText
     * renders from their style; other items get a bitmap created from their source text, only when
     * they have none yet. A null item list changes nothing, a type 3 item without a style is
     * passed over, and each item's type data must be non-null.
     */
    public final void applyLayerItems(SavedCutoutEdit loader) {
        List<StickerItem> items = loader.items;
        if (items == null) {
            return;
        }

        for (final StickerItem stickerItem : items) {
            StickerData data = stickerItem.type;
            if (data.type == 3) {
                final TextStyle task = data.task;
                if (task != null) {
                    // Style, colour and text are set on the UI thread and the rendered value is
                    // read for this item before the next item's text is set.
                    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                        // On the main thread the text is set and read in one pass, since waiting
                        // on a latch there would block the very looper that has to run the posted
                        // work.
                        editText.setColor(task.getColor());
                        editText.setBackgroundVisible(task.getBackgroundVisible());
                        editText.setText(task.getText());
                        stickerItem.maskBitmap = editText.getTextValue();
                        continue;
                    }
                    // One latch per text item, counted down only after that item's value is read,
                    // so the items go through the one shared editText strictly one after another.
                    final CountDownLatch latch = new CountDownLatch(1);
                    handler.post(() -> {
                        editText.setColor(task.getColor());
                        editText.setBackgroundVisible(task.getBackgroundVisible());
                        editText.setText(task.getText());
                        // The read is a separate message posted from inside the first one, so it
                        // runs on a later pass of the main looper than setColor,
                        // setBackgroundVisible and setText.
                        handler.post(() -> {
                            stickerItem.maskBitmap = editText.getTextValue();
                            latch.countDown();
                        });
                    });
                    //等一下子，防止getTextValue调用的时候值还没有设置
                    try {
                        // Waits until this item's value has been read on the UI thread.
                        latch.await();
                    } catch (InterruptedException e) {
                        // On interruption the flag is restored and the loop goes on; the posted
                        // messages still run, so this item's maskBitmap may be set after the loop
                        // has moved past it.
                        Thread.currentThread().interrupt();
                    }

                }
            } else {
                // A mask already present is kept; only a missing one is created from the source's
                // text.
                if(stickerItem.maskBitmap == null){
                    stickerItem.maskBitmap = BaseLayer.create(stickerItem.source.getText());
                }
            }
        }

    }

    @Override
    public StickerBackgroundView2 getStickerView() {
        // stickerView and editView are the same page view (see attach).
        return this.stickerView;
    }

    /**
     * Entering edit mode disables the page controls and sets canvas mode 2; leaving it re-enables
     * them and sets mode 0. Passing the current value returns at once without touching either.
     */
    public final void setEditMode(boolean mode) {
        if (editMode == mode) {
            return;
        }
        editMode = mode;
        if (mode) {
            setEnabledState(false);
            stickerView.setEditMode(2);
        } else {
            setEnabledState(true);
            stickerView.setEditMode(0);
        }
    }

    public boolean isBlurryVisible() {
        // Before attach the canvas is unset and the answer is false.
        if (stickerView != null) {
            return stickerView.getBlurryVisible();
        }
        return false;
    }

    /**
     * Only while keepRewardMode is true is rewardMode put back to REWARD_NORMAL; a reward ad is
     * then tried with no follow-up action.
     */
    public final void resetReward(RewardInfo.Target target) {
        if(keepRewardMode){
            rewardMode = RewardMode.REWARD_NORMAL;
        }
        startReward(target,null);
    }

    /**
     * With noMask true the request goes straight onto the canvas as a type 1 sticker with empty
     * text; otherwise it goes to the crop editor. A null request or source shows the a9i toast and
     * adds nothing; a null bitmap returns with no message.
     */
    public void addCutout(CropItem request, boolean noMask) {
        if(noMask){
            if(request == null || request.source == null){
                ToastUtils.show(activity,com.mmxjandroid.txcameracts.R.string.a9i);
                return;
            }
            StickerData item = new StickerData();
            item.cropSource = request;
            item.text = "";
            item.type = 1;
            Bitmap bitmap = request.getBitmap();
            if (bitmap == null) {
                return;
            }
            LayerGroup sticker = new LayerGroup(item, bitmap);
            sticker.prepare();
            sticker.setLayerType(1);
            // The index for layer type 1 is read before the sticker is added, so it reflects the
            // layers as they were before this call.
            int layerIndex = stickerLayoutHelper.getLayerIndex(1);
            // scrollHint decides whether the new sticker starts locked; for a locked sticker the
            // editor is hidden before the sticker goes onto the canvas.
            boolean locked = scrollHint.shouldShow(regionListener);
            sticker.setLocked(locked);
            if(locked){
                hideEditor();
            }
            stickerView.addSticker(sticker);
            // The sticker stays on the canvas even when the layer manager returns no layer; only
            // with a layer is an undo step (its id, kind 1) added to requestHelper and the layout
            // refreshed.
            Layer layer = stickerLayoutHelper.addSticker(sticker, layerIndex);
            if(layer != null){
                LayerAction action = LayerAction.create(requestHelper, sticker, layer.getId(), 1);
                requestHelper.add(action);
                refreshLayout();
            }
        }else {
            openCropEditor(request);
        }
    }

    /**
     * Attaches the tool from stickerState with z as its keepRewardMode and panelCallback as its
     * listener. With z true the controls are disabled and the canvas set to mode 2; with z false
     * the controls and canvas mode stay as they were.
     */
    public final void setLayoutEnabled(boolean z) {
        EditTool tool = stickerState.get();
        tool.setKeepRewardMode(z);
        tool.setListener(panelCallback);
        attachTool(tool);
        if (z) {
            setEnabledState(false);
            stickerView.setEditMode(2);
        }
    }

    /**
     * Moves the canvas up by half of f and adds the same amount to its bottom margin, so the two
     * margins keep their sum. Example: baseTopMargin 100, top 100, bottom 20, f 60.9: f is
     * truncated to 60 before halving, top becomes 70 and bottom 50. i equal to 0 shows the canvas
     * icons, any other value hides them.
     */
    public final void adjustTopMargin(float f, int i) {
        FrameLayout frameLayout = stickerView;
        // Before attach there is no canvas and nothing changes.
        if (frameLayout == null) {
            return;
        }
        // The cast needs the canvas to sit in a RelativeLayout; other layout params throw
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        int i2 = layoutParams.topMargin;
        layoutParams.topMargin = baseTopMargin - ((int) f) / 2;
        layoutParams.bottomMargin += i2 - layoutParams.topMargin;
        stickerView.setLayoutParams(layoutParams);
        if (i == 0) {
            stickerView.setIcons(true);
            setIconVisibility(true);
            return;
        }
        stickerView.setIcons(false);
        setIconVisibility(false);
    }

    /**
     * Rebuilds the canvas from a saved edit: the canvas's layers and the layer manager's list are
     * cleared first, the background mask is bound or removed, each saved item is bound, and then
     * the main cutout sticker is replaced by the given stickers or refilled from fallbackRequest.
     * finishApply ends each path.
     */
    public final void applyCutoutLayers(SavedCutoutEdit data, CropItem selection, List<LayerGroup> stickers) {
        stickerView.getStickerLayout().clearLayers();
        stickerLayoutHelper.getLayers().clear();
        List<StickerItem> items = data.items;
        // data.cache must be non-null; when its layers list is present, its first entry is taken
        // as the background, so that list must not be empty.
        List<StickerItem> cachedLayers = data.cache.layers;

        if (cachedLayers != null) {
            StickerItem background = cachedLayers.get(0);
            stickerLayoutHelper.bindMask(background, cutoutConfig, stickerView, data);
        } else {
            stickerView.getStickerView().setBackgroundLayerMask(null);
        }
        // With no items the main sticker and the given stickers are left as they are.
        if (items == null) {
            finishApply(data);
            return;
        }

        for (StickerItem item : items) {
            stickerLayoutHelper.bindItem(item, cutoutConfig, stickerView, data);
        }

        // Read after the items are bound, so it is whatever the canvas reports as its main cutout
        // at that point, and it may be null.
        LayerGroup sticker = stickerView.getMainCutoutSticker(); //原来的最底层的图
        // Two or more stickers replace the main one: each is linked to it, then it is removed. One
        // sticker or a null list goes to the fallback branch instead; for example a single sticker
        // with a fallbackRequest keeps the main sticker and only swaps its bitmap.
        if (stickers != null && stickers.size() > 1) {
            for (LayerGroup cutoutSticker : stickers) {
                stickerLayoutHelper.linkSticker(cutoutSticker, sticker, stickerView);
            }


            // In mode 1 the selection, or fallbackRequest when no selection is given, is bound to
            // the main sticker and its flag set to 1 before the sticker is removed.
            if (data.mode == 1) {
                if (selection != null) {
                    sticker.getExtra().flag = 1;
                    bindSticker(selection, sticker);
                } else if (fallbackRequest != null) {
                    sticker.getExtra().flag = 1;
                    bindSticker(fallbackRequest, sticker);
                }
            }
            stickerView.removeSticker(sticker); //将最底层的图移除
        } else if (sticker != null && fallbackRequest != null) { //原来是最底层的图设置
            // Without a fallback bitmap, a main sticker flagged 1 is removed and any other is kept
            // unchanged.
            Bitmap bitmap = fallbackRequest.getBitmap();
            if (bitmap != null) {
                stickerLayoutHelper.setBitmap(sticker, bitmap);
                if (data.mode == 1) {
                    if (selection != null) {
                        sticker.getExtra().flag = 1;
                        bindSticker(selection, sticker);
                    } else if (fallbackRequest != null) {
                        sticker.getExtra().flag = 1;
                        bindSticker(fallbackRequest, sticker);
                    }
                }
                // Whenever the fallback bitmap was applied, in any mode, the main sticker records
                // the fallback request and its source.
                sticker.getExtra().cropSource = fallbackRequest;
                sticker.getExtra().layers = fallbackRequest.source;
            } else if (sticker.getExtra().flag == 1) {
                stickerView.removeSticker(sticker);
            }
        }

        finishApply(data);
    }

    /**
     * Opens a source picture with the pending draft, if PendingCutoutDraft holds one. A reset goes
     * through loadSelection; otherwise the edit state, current data and history item are set from
     * the draft before openSource runs with mode 3. On both paths commit and apply run only when a
     * draft existed, and only after the source is opened.
     */
    public void loadSource(String sourcePath, boolean reset) {
        if (reset) {
            SavedCutoutEdit pending = PendingCutoutDraft.pending();
            loadSelection(sourcePath, pending);
            if (pending != null) {
                PendingCutoutDraft.commit();
                PendingCutoutDraft.apply();
            }
        } else {
            SavedCutoutEdit pending = PendingCutoutDraft.pending();
            editState = 3;
            if (!VipManager.instance.hasVipAccess()) {
                editState = 7;
            }
            currentData = pending;
            if (pending != null) {
                // With no draft currentData becomes null and the history keeps its previous item.
                requestHelper.setItem(pending.item);
            }

            openSource(sourcePath, 3);
            if (pending != null) {
                PendingCutoutDraft.commit();
                PendingCutoutDraft.apply();
            }
        }
    }


    // The page's host, its template (events), its history of template steps and launch mode.
    public View guideView;
    /**
     * Set by attach; together with guideView and hintLayout these are the views the ng, ux and uy
     * taps show or hide.
     */
    public View tipLayout;
    public View hintLayout;
    /**
     * The template, category, source and material read by the event logs and the pay launch; each
     * may be null, and every use checks before reading name, title, from or id.
     */
    public EditSource template;
    public EditSource category;
    public EditSource source;
    public EditSource material;
    /**
     * The template step history used for undo and redo whenever layoutInfo is set; in sticker mode
     * the canvas's own stack is used instead.
     */
    public HistoryStore historyStore = new HistoryStore();
    /**
     * Modes 6 and 7 suppress the back event in clickListener.
     */
    public int launchMode;
    /**
     * Recorded by showPanel and switchTab when the customise entry opens.
     */
    public String panelName;
    public int tabIndex;

    /**
     * Joins the editor to the cutout edit page its host opened: the page's views, canvas, layers,
     * history and template downloader become the editor's, its buttons answer to clickListener,
     * and the task closes the host with the result.
     */
    public void attach(Activity host, CutoutEditPage page, CutoutEditResultSender task) {
        // Every field is bound before any button gets clickListener, so the first tap finds the
        // canvas and history in place.
        activity = host;
        cutoutPage = task;
        contentView = page.rootView;
        // Both fields take the same page view, so the callers that use either name draw on one
        // canvas.
        stickerView = page.stickerEditView;
        editView = page.stickerEditView;
        topContainer = page.topContainer;
        bottomContainer = page.bottomContainer;
        guideView = page.hintOverlay;
        tipLayout = page.topContainer;
        hintLayout = page.hintOverlay;
        requestHelper = page.history;
        // A page without its own layer manager or sticker state gets a fresh one, so both fields
        // are non-null when attach returns.
        stickerLayoutHelper = page.stickerLayoutHelper != null ? page.stickerLayoutHelper : new LayerManager();
        stickerState = page.stickerState != null ? page.stickerState : new StickerState();
        templateDownloader = page.downloader;
        editText = page.editText;
        matrix = new Matrix();
        // A page with no background layer leaves cutoutMode as it was.
        cutoutMode = page.backgroundLayer != null ? page.backgroundLayer : cutoutMode;
        // Only these five ids are wired here; a button the content view lacks is skipped, and each
        // one found is also added to controls.
        int[] ids = {com.mmxjandroid.txcameracts.R.id.dp, com.mmxjandroid.txcameracts.R.id.amp,
                com.mmxjandroid.txcameracts.R.id.b4e, com.mmxjandroid.txcameracts.R.id.aii,
                com.mmxjandroid.txcameracts.R.id.acc};
        for (int id : ids) {
            View button = contentView.findViewById(id);
            if (button != null) {
                button.setOnClickListener(clickListener);
                controls.add(button);
            }
        }
        isReady = true;
    }

    /**
     * Done: the canvas (the photo and its layers, the watermark unless VIP) is saved as the stored
     * picture, and its layers alone at the picture's size as the cache copy; then the
     * interstitial's callback hands both to the page's task.
     */
    static void handleDone(StickerEditor e) {
        // compareAndSet lets one save run at a time: a tap during a save returns at once, and the
        // finally block reopens the guard whether the save finished, returned early or threw.
        if (!e.stateFlag.compareAndSet(false, true)) {
            return;
        }
        try {
            // The watermark is asked for exactly when the user lacks VIP access. A null picture
            // shows the a9i toast and returns before any file is written, so loadCallback is not
            // called.
            Bitmap picture = e.editView.getStickerLayout().renderBitmap(!VipManager.instance.hasVipAccess());
            if (picture == null) {
                ToastUtils.show(e.activity, com.mmxjandroid.txcameracts.R.string.a9i);
                return;
            }
            Bitmap layers = e.editView.getStickerLayout().renderLayers(e.editView.getLayersList());
            // A null layers image or a failed cache save sets cacheFile to null rather than
            // leaving an older file in place.
            String cachePath = layers == null ? null : app.image.effect.ImageSaver.saveToCache(e.activity, layers, true);
            e.cacheFile = cachePath == null ? null : new File(cachePath);
            String path = app.cache.storage.FileUtils.newFilePath(e.activity, ".jpg");
            // Written at quality 100; when compressToFile reports failure storedPath becomes null,
            // so a path from an earlier save is not reused.
            e.storedPath = app.ads.camera.image.edit.BitmapUtils.compressToFile(e.activity, picture, path, 100) ? path : null;
            // The callback runs synchronously on this thread while the guard is still held.
            e.loadCallback.onLoaded();
        } finally {
            e.stateFlag.set(false);
        }
    }

    /** A reward ad unlocks the page's locked material. */
    public final void startReward(RewardInfo.Target target, Runnable done) {
        // With no reward ad ready nothing happens: rewardLocked stays as it was and done does not
        // run. With one ready, done runs on the calling thread right after showReward returns.
        if (app.core.editor.ui.cutout.edit.reward.RewardHelper.isRewardReady()) {
            app.core.editor.ui.cutout.edit.reward.RewardHelper.showReward();
            rewardLocked = false;
            if (done != null) {
                done.run();
            }
        }
    }

    static void showRewardAd(StickerEditor e, RewardInfo.Target target) {
        e.startReward(target, null);
    }

    static void showPanel(StickerEditor e, String name) {
        e.panelName = name;
        // Passes keepRewardMode, so with its default of true the tool opens with the controls
        // disabled and the canvas in mode 2.
        e.setLayoutEnabled(e.keepRewardMode);
    }

    static void switchTab(StickerEditor e, int index) {
        e.tabIndex = index;
    }

    static View getGuideView(StickerEditor e) {
        return e.guideView;
    }

    static View getTipLayout(StickerEditor e) {
        return e.tipLayout;
    }

    static View getHintLayout(StickerEditor e) {
        return e.hintLayout;
    }

    static View getContentView(StickerEditor e) {
        return e.contentView;
    }

    static StickerBackgroundView2 getStickerContainer(StickerEditor e) {
        return e.stickerView;
    }

    /** Without a template layout the page edits its stickers, whose canvas keeps their undo. */
    static boolean isStickerMode(StickerEditor e) {
        // Any non-null layoutInfo switches undo, redo and refreshUndoRedo over to historyStore.
        return e.layoutInfo == null;
    }

    static void refreshUndoRedo(StickerEditor e) {
        // Each button is enabled from the stack that undo and redo actually use; a button the
        // content view lacks is skipped. contentView has to be set by attach first.
        boolean sticker = isStickerMode(e);
        View undo = e.contentView.findViewById(com.mmxjandroid.txcameracts.R.id.b4e);
        View redo = e.contentView.findViewById(com.mmxjandroid.txcameracts.R.id.aii);
        if (undo != null) {
            undo.setEnabled(sticker ? e.stickerView.getStickerView().canUndo() : e.historyStore.canUndo());
        }
        if (redo != null) {
            redo.setEnabled(sticker ? e.stickerView.getStickerView().canRedo() : e.historyStore.canRedo());
        }
    }

    static HistoryStore getHistory(StickerEditor e) {
        return e.historyStore;
    }

    /** A template step undone (its state before) or redone (its state after) becomes the history's current state. */
    static void applyHistoryState(StickerEditor e, EditHistoryNode state, boolean undo) {
        // A null node, or one without a toast, changes nothing but still refreshes the buttons;
        // otherwise requestHelper's current node is replaced and the layout redrawn before the
        // buttons update.
        if (state != null && state.toast != null) {
            e.requestHelper.current = undo ? state.toast.templateNode : state.toast.task;
            e.refreshLayout();
        }
        refreshUndoRedo(e);
    }

    static boolean isLocked(StickerEditor e) {
        return e.rewardLocked;
    }

    static int getLaunchMode(StickerEditor e) {
        return e.launchMode;
    }

    static Object cutoutPageRefForBack(StickerEditor e) {
        return e.cutoutPage;
    }

    static Object cutoutPageForBack(StickerEditor e) {
        return e.cutoutPage;
    }

    /** The page's event: the template, its category, the action, where it came from, the material and lock state. */
    static void logEditEvent(String page, String template, String category, String action, String from, String material, String lock) {
        // Reorders the seven values into logEventFull's positions: page, from, template, action,
        // material, category, lock, then ten nulls for the remaining slots.
        app.ads.camera.module.bridge.EventTrackerKt.logEventFull(page, from, template, action, material, category, lock,
                null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The five log wrappers below ignore the editor and pass the same seven values on unchanged;
     * they differ only in name.
     */
    static void logBackEvent(StickerEditor e, String page, String template, String category, String action, String from, String material, String lock) {
        logEditEvent(page, template, category, action, from, material, lock);
    }

    static void logPayEvent(StickerEditor e, String page, String template, String category, String action, String from, String material, String lock) {
        logEditEvent(page, template, category, action, from, material, lock);
    }

    static void logRedoEvent(StickerEditor e, String page, String template, String category, String action, String from, String material, String lock) {
        logEditEvent(page, template, category, action, from, material, lock);
    }

    static void logRewardEvent(StickerEditor e, String page, String template, String category, String action, String from, String material, String lock) {
        logEditEvent(page, template, category, action, from, material, lock);
    }

    static void logUndoEvent(StickerEditor e, String page, String template, String category, String action, String from, String material, String lock) {
        logEditEvent(page, template, category, action, from, material, lock);
    }

    /**
     * Each Ref and non-Ref pair below returns the same field, so the null check and the read in
     * clickListener look at one value.
     */
    static EditSource templateRefForBack(StickerEditor e) {
        return e.template;
    }

    static EditSource templateForBack(StickerEditor e) {
        return e.template;
    }

    static EditSource templateRefForPay(StickerEditor e) {
        return e.template;
    }

    static EditSource templateForPay(StickerEditor e) {
        return e.template;
    }

    static EditSource templateRefForPayLog(StickerEditor e) {
        return e.template;
    }

    static EditSource templateForPayLog(StickerEditor e) {
        return e.template;
    }

    static EditSource templateRefForPayNext(StickerEditor e) {
        return e.template;
    }

    static EditSource templateForPayNext(StickerEditor e) {
        return e.template;
    }

    static EditSource templateRefForRedo(StickerEditor e) {
        return e.template;
    }

    static EditSource templateForRedo(StickerEditor e) {
        return e.template;
    }

    static EditSource templateRefForReward(StickerEditor e) {
        return e.template;
    }

    static EditSource templateForReward(StickerEditor e) {
        return e.template;
    }

    static EditSource templateRefForUndo(StickerEditor e) {
        return e.template;
    }

    static EditSource templateForUndo(StickerEditor e) {
        return e.template;
    }

    static EditSource categoryRefForBack(StickerEditor e) {
        return e.category;
    }

    static EditSource categoryForBack(StickerEditor e) {
        return e.category;
    }

    static EditSource categoryRefForPayNext(StickerEditor e) {
        return e.category;
    }

    static EditSource categoryForPayNext(StickerEditor e) {
        return e.category;
    }

    static EditSource categoryRefForRedo(StickerEditor e) {
        return e.category;
    }

    static EditSource categoryForRedo(StickerEditor e) {
        return e.category;
    }

    static EditSource categoryRefForReward(StickerEditor e) {
        return e.category;
    }

    static EditSource categoryForReward(StickerEditor e) {
        return e.category;
    }

    static EditSource categoryRefForUndo(StickerEditor e) {
        return e.category;
    }

    static EditSource categoryForUndo(StickerEditor e) {
        return e.category;
    }

    static EditSource sourceRefForBack(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceForBack(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceRefForPay(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceForPay(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceRefForPayNext(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceForPayNext(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceRefForRedo(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceForRedo(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceRefForReward(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceForReward(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceRefForUndo(StickerEditor e) {
        return e.source;
    }

    static EditSource sourceForUndo(StickerEditor e) {
        return e.source;
    }

    static EditSource materialRefForBack(StickerEditor e) {
        return e.material;
    }

    static EditSource materialForBack(StickerEditor e) {
        return e.material;
    }

    static EditSource materialRefForPay(StickerEditor e) {
        return e.material;
    }

    static EditSource materialForPay(StickerEditor e) {
        return e.material;
    }

    static EditSource materialRefForPayLog(StickerEditor e) {
        return e.material;
    }

    static EditSource materialForPayLog(StickerEditor e) {
        return e.material;
    }

    static EditSource materialRefForPayNext(StickerEditor e) {
        return e.material;
    }

    static EditSource materialForPayNext(StickerEditor e) {
        return e.material;
    }

    static EditSource materialRefForRedo(StickerEditor e) {
        return e.material;
    }

    static EditSource materialForRedo(StickerEditor e) {
        return e.material;
    }

    static EditSource materialRefForReward(StickerEditor e) {
        return e.material;
    }

    static EditSource materialForReward(StickerEditor e) {
        return e.material;
    }

    static EditSource materialRefForUndo(StickerEditor e) {
        return e.material;
    }

    static EditSource materialForUndo(StickerEditor e) {
        return e.material;
    }

    /** The panel the page's tools open in (its bottom container). */
    static View getEditPanel(StickerEditor e) {
        // The same view that showCutoutPanel shows and setTabEnabled enables or disables.
        return e.bottomContainer;
    }

    // The cutout item choice: a change waits to apply, a dialog confirms an item, the target and the list take it.
    public boolean pendingChange;
    public app.cutout.edit.panel.ItemHolder cutoutTarget;
    /**
     * Created with the editor, so it is non-null from the start; restoreLayer stores the page's
     * mask task on it.
     */
    public app.cutout.edit.panel.CutoutListPage cutoutList = new app.cutout.edit.panel.CutoutListPage();

    static boolean hasPendingChange(StickerEditor e) {
        return e.pendingChange;
    }

    static app.cutout.edit.panel.ItemHolder getCutoutTarget(StickerEditor e) {
        return e.cutoutTarget;
    }

    public static app.cutout.edit.panel.CutoutListPage getCutoutPage(StickerEditor e) {
        return e.cutoutList;
    }

    /** Asks whether the item is to be applied; the answer goes to the callback. */
    public static void showCutoutDialog(StickerEditor e, app.ui.data.AppContext2 item, CutoutEditPage.ActionHelper callback) {
        // Needs the activity set by attach and, as it builds and shows a dialog, the main thread;
        // the callback hears true for OK and false for Cancel.
        new android.app.AlertDialog.Builder(e.activity)
                .setMessage(com.mmxjandroid.txcameracts.R.string.cutout_apply_item)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onResult(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onResult(false))
                .show();
    }

    /** The cutout list shows in the page's panel. */
    static void showCutoutPanel(StickerEditor e) {
        // Needs attach to have run, since bottomContainer is null until then.
        e.bottomContainer.setVisibility(View.VISIBLE);
    }

    // The cutout session (CutoutSession): the cutout applied and its crop, the canvas's cutouts,
    // the items offered, the finished cut, and the session's titles and loading state.
    public int mode;
    /**
     * Dropped to null by discardCutout, and so by cancelCutout too.
     */
    public app.cutout.edit.model.CutoutState cutoutState;
    /**
     * Created with the editor and shared through getEventTracker and getTracker.
     */
    public app.cutout.edit.model.CutoutTracker eventTracker = new app.cutout.edit.model.CutoutTracker();
    /**
     * Created with the editor and shared through getCutoutModel, getCutoutData and getAdConfig.
     */
    public app.cutout.edit.model.CutoutModel cutoutModel = new app.cutout.edit.model.CutoutModel();
    public app.cutout.edit.model.CutoutResult cutoutResult;
    public CutoutSession cutoutSession;
    public app.tracking.EventTracker.BucketNode cutoutListener;
    public app.cutout.edit.panel.CutoutListLoader cutoutLoader;
    public int cutoutStatus;
    public boolean subtitleVisible;
    /**
     * Set by setLoading, cleared by applyChanges and cancelCutout, and reported by
     * isCutoutEditing.
     */
    public boolean loading;
    public String title;
    /**
     * Added to the rewarded set by loadReward when its reward action runs; clearState resets it
     * with the listener and the title.
     */
    public String cutoutId;

    /**
     * Returns the subtitle's visibility flag, not a text.
     */
    public boolean getSubtitle() {
        return subtitleVisible;
    }

    /** The cutout list's loader reported (status 0: loaded). */
    public void setCutoutStatus(app.cutout.edit.panel.CutoutListLoader loader, int status) {
        cutoutLoader = loader;
        cutoutStatus = status;
    }

    static int getMode(StickerEditor e) {
        return e.mode;
    }

    static app.cutout.edit.model.CutoutState getCutoutState(StickerEditor e) {
        return e.cutoutState;
    }

    static app.cutout.edit.model.CutoutTracker getEventTracker(StickerEditor e) {
        return e.eventTracker;
    }

    static app.cutout.edit.model.CutoutModel getCutoutModel(StickerEditor e) {
        return e.cutoutModel;
    }

    public static StickerBackgroundView2 getStickerPanel(StickerEditor e) {
        return e.stickerView;
    }

    static EditSource getTemplate(StickerEditor e) {
        return e.template;
    }

    static app.cutout.edit.model.CutoutResult getCutoutResult(StickerEditor e) {
        return e.cutoutResult;
    }

    static void setCutoutResult(StickerEditor e, app.cutout.edit.model.CutoutResult result) {
        e.cutoutResult = result;
    }

    /** The page's overlay, shown while a cutout loads. */
    static app.widget.HintOverlay getCutoutLoader(StickerEditor e) {
        // The cast holds only while hintLayout is a HintOverlay; any other view throws
        // ClassCastException.
        return (app.widget.HintOverlay) e.hintLayout;
    }

    public static void setSubtitle(StickerEditor e, boolean visible) {
        e.subtitleVisible = visible;
    }

    public static void setTitle(StickerEditor e, String title) {
        e.title = title;
    }

    public static void setLoading(StickerEditor e, boolean loading) {
        e.loading = loading;
    }

    /** A cutout is still being applied. */
    static boolean isCutoutEditing(StickerEditor e) {
        return e.loading;
    }

    static void setCutoutSession(StickerEditor e, CutoutSession session) {
        e.cutoutSession = session;
    }

    public static void setCutoutId(StickerEditor e, String id) {
        e.cutoutId = id;
    }

    /** The listener the reward of the pending cutout item runs. */
    static void setCutoutListener(StickerEditor e, app.tracking.EventTracker.BucketNode listener) {
        e.cutoutListener = listener;
    }

    static void setBackground(StickerEditor e, BackgroundLayer background) {
        // Replaces cutoutMode, whose key loadCallback uses to look up the saved snapshot and to
        // name the background in applyCutout.
        e.cutoutMode = background;
    }

    /** The crop of the applied cutout is cut and added as a sticker. */
    static void loadCutout(StickerEditor e, CropItem target) {
        // A null target adds nothing; otherwise addCutout runs with noMask true, so the crop goes
        // straight onto the canvas instead of the crop editor.
        if (target != null) {
            e.addCutout(target, true);
        }
    }

    /** The applied cutout is kept: nothing waits to apply any more. */
    static void resetCutout(StickerEditor e) {
        e.pendingChange = false;
        e.refreshLayout();
    }

    /** The cutout being edited is given up. */
    public static void discardCutout(StickerEditor e) {
        e.cutoutState = null;
        e.refreshLayout();
    }

    static void clearState(StickerEditor e) {
        // Leaves loading, pendingChange and cutoutState as they are; only the listener, id and
        // title are reset.
        e.cutoutListener = null;
        e.cutoutId = null;
        e.title = null;
    }

    static void exitCutout(StickerEditor e) {
        e.hideEditor();
    }

    /** The cutouts go back to the places their tiles kept; the page's task keeps its mask. */
    static void restoreLayer(StickerEditor e, app.layout.node.BackgroundMaskHolder task, List<app.layout.node.TileDescriptor> items) {
        // Every canvas layer whose id equals a tile's id takes that tile's matrix; null tiles and
        // tiles without a matrix are passed over, and a tile matching no layer changes nothing.
        // The check runs for each tile and layer pair, so 3 tiles over 10 layers make 30 checks;
        // items itself must be non-null.
        for (app.layout.node.TileDescriptor item : items) {
            for (BaseLayer layer : e.stickerView.getLayersList()) {
                if (item != null && layer.id == item.id && item.matrix != null) {
                    layer.setMatrix(item.matrix);
                }
            }
        }
        // The mask task is stored and the layout redrawn even when no layer matched.
        e.cutoutList.currentTask = task;
        e.refreshLayout();
    }

    // What the studio's cutout panels ask of the page's editor: the background cutout
    // (app/studio/photo/edit/editor/cutout), the template cutout (app/studio/core/feature/editor/cutout),
    // the effect and enhance edits (app/photo/core/studio/edit/cutout) and the filter tab
    // (app/studio/core/feature/cutout/edit). Their canvas is the page's (editView), their layers its LayerManager.
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    /** The panel screen open in the page's bottom container. */
    public app.ui.base2.BaseScreen panel;

    public android.content.Context getContext() {
        // The activity set by attach, or null before it.
        return activity;
    }

    public android.os.Handler getHandler() {
        return handler;
    }

    public static android.os.Handler getHandler(StickerEditor e) {
        // getHandler and getDelayHandler return the same main-looper handler; the handler itself
        // adds no delay.
        return e.handler;
    }

    public static android.os.Handler getDelayHandler(StickerEditor e) {
        return e.handler;
    }

    public static android.content.Context getContext(StickerEditor e) {
        return e.activity;
    }

    /** The panel open in the page (its screen). */
    public app.ui.base2.BaseScreen getPanel() {
        return panel;
    }

    /** The page's panel over the canvas: the canvas view, which keeps the node edited. */
    public static StickerBackgroundView2 getPanel(StickerEditor e) {
        return e.stickerView;
    }

    /** While busy, the page's controls take no taps. */
    public void setBusy(boolean busy) {
        // Busy disables the controls and not busy enables them, through the same setEnabledState
        // call setEditMode uses.
        setEnabledState(!busy);
    }

    public static void setBusy(StickerEditor e, boolean busy) {
        e.setBusy(busy);
    }

    /** The event's subtitle, the title the session's events carry. */
    public void setSubtitle(String subtitle) {
        // Writes the title field, the one setTitle and resetState use; subtitleVisible changes
        // only through the boolean overloads.
        setTitle(this, subtitle);
    }

    public static void setSubtitle(StickerEditor e, String subtitle) {
        setTitle(e, subtitle);
    }

    /** The canvas, whose layers the panels edit. */
    public StickerBackgroundView2 getCanvas() {
        // getCanvas, getLayerView, getRenderer, getPreviewView and getCutoutDocument all return
        // editView, the same view as stickerView.
        return editView;
    }

    public static StickerBackgroundView2 getCanvas(StickerEditor e) {
        return e.editView;
    }

    public StickerBackgroundView2 getLayerView() {
        return editView;
    }

    public static StickerBackgroundView2 getLayerView(StickerEditor e) {
        return e.editView;
    }

    /** What draws the layers: the canvas. */
    public StickerBackgroundView2 getRenderer() {
        return editView;
    }

    public LayerManager getLayerManager() {
        return stickerLayoutHelper;
    }

    public void refreshLayers() {
        // Redraws the canvas layers only; notifyChange goes through refreshLayout instead.
        editView.refreshLayers();
    }

    public void notifyChange() {
        refreshLayout();
    }

    public void postTask(app.lib.base.core.common.queue.Bucket.BucketNode task) {
        // The node runs later on the main thread, even when this is called from it, once the
        // message in progress has finished.
        handler.post(task::run);
    }

    // The background cutout (CutoutEditPageListener): the picked picture's progress, the task kept
    // until it is confirmed, the items applied, and the layer a picked picture goes into.
    public float progress;
    /**
     * Written together with progress by setProgress.
     */
    public int progressStep;
    /**
     * Kept from setPendingTask until clearPending sets it to null.
     */
    public app.studio.photo.edit.task.PickedBackground pendingTask;
    public app.pager.TabbedPanelFragment backgroundPanel;
    /**
     * An ArrayDeque, so a null item cannot be added; getStore hands out this same instance, so
     * callers change the editor's own collection.
     */
    public final java.util.Deque<app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial> appliedItems = new java.util.ArrayDeque<>();
    /**
     * Grows only through addStickerPath; a path added twice appears twice.
     */
    public final List<String> stickerPaths = new java.util.ArrayList<>();
    public app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial shownItem;
    public String itemKind;

    public void setProgress(float progress, int step) {
        this.progress = progress;
        this.progressStep = step;
    }

    public void setPendingTask(app.studio.photo.edit.task.PickedBackground task) {
        pendingTask = task;
    }

    public void clearPending() {
        pendingTask = null;
    }

    /** The tool open over the canvas (none: closed). */
    public void setActiveTask(EditTool task) {
        attachTool(task);
    }

    /** The editor keeps the session's state itself. */
    public StickerEditor getSession() {
        return this;
    }

    /** The background tabs panel, when it is the one open. */
    public app.pager.TabbedPanelFragment getCutoutPicture() {
        return backgroundPanel;
    }

    /** The key of the background's mask: the background element's cache key. */
    public String getMask() {
        // Needs attach and a background element on the canvas; the key is read afresh on each
        // call.
        return editView.getBackgroundLayerElement().cacheKey;
    }

    /** The items applied, the latest first. */
    public java.util.Deque<app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial> getStore() {
        return appliedItems;
    }

    /** The background's source path (the background shown), or none. */
    public void setCurrentPath(String path) {
        // setCurrentPath and the layoutInfo() method write and read the same source field of the
        // background element; that method is distinct from the layoutInfo field.
        editView.getBackgroundLayerElement().source = path;
    }

    public String layoutInfo() {
        return editView.getBackgroundLayerElement().source;
    }

    /** Whether a background picture is shown, to be put back. */
    public boolean bitmapCache() {
        // True exactly when the canvas holds a background bitmap.
        return editView.getBackgroundBitmap() != null;
    }

    public void addStickerPath(String path) {
        stickerPaths.add(path);
    }

    /** The layer a picked picture goes into: the one handled. */
    public BaseLayer getCurrentTarget() {
        // getCurrentTarget and getEditingLayer both return the handled layer, which may be null
        // when none is handled.
        return editView.getHandingLayer();
    }

    /** The group of the layer handled. */
    public BaseLayer getParentTarget() {
        return editView.getHandingGroupLayer();
    }

    /** The picture at path goes into the target layer (none: nothing changes). */
    public void commitTarget(BaseLayer target, String path, String kind) {
        // The file is decoded before the target is checked. A null path, a file BitmapFactory
        // cannot decode, or a null target leaves the layer unchanged and skips the refresh; the
        // path is recorded on the layer's info only when it has one.
        Bitmap bitmap = path == null ? null : android.graphics.BitmapFactory.decodeFile(path);
        if (target == null || bitmap == null) {
            return;
        }
        target.setBitmap(bitmap);
        if (target.getInfo() != null) {
            target.getInfo().path = path;
        }
        refreshLayout();
    }

    /** The picture at path opens in the cut step (mode 1 a layer, 6 a sticker). */
    public void openEditor(String path, int mode) {
        // A fresh CropItem with both path and sourcePath set to the given path goes to the crop
        // editor.
        CropItem item = new CropItem();
        item.path = path;
        item.sourcePath = path;
        openCropEditor(item);
    }

    public void showItem(app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial item) {
        shownItem = item;
    }

    public void setItemKind(String kind) {
        itemKind = kind;
    }

    /** The item is applied when its model is ready; the callback hears whether it was. */
    public void requestUpdate(app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial item, CutoutEditPage.ActionHelper callback) {
        // Answers at once on the calling thread: false for a null item, otherwise the item's ready
        // flag.
        callback.onResult(item != null && item.ready);
    }

    // The template cutout (StickerEditorListener, StickerRewardCallback): the reward's callback and
    // placement, the cutout step and its session.
    public app.sdk.core.core.core.tracking.EventTracker.BucketNode pendingCallback;
    /**
     * Recorded by requestReward; no ad is shown when it is set.
     */
    public String rewardKey;
    public boolean addingPerson;
    /**
     * Returned by both findCutoutSession and getCutoutSession.
     */
    public app.studio.core.feature.editor.cutout.StickerEditorListener templateSession;

    public static void setPendingCallback(StickerEditor e, app.sdk.core.core.core.tracking.EventTracker.BucketNode callback) {
        e.pendingCallback = callback;
    }

    public static void setStep(StickerEditor e, int step) {
        // Writes the same mode field that getMode reads.
        e.mode = step;
    }

    public static app.cutout.edit.model.CutoutModel getCutoutData(StickerEditor e) {
        return e.cutoutModel;
    }

    /** The layers' state: the page's LayerManager. */
    public static LayerManager getLayerState(StickerEditor e) {
        return e.stickerLayoutHelper;
    }

    public static app.cutout.edit.panel.CutoutListPage getCutoutCanvas(StickerEditor e) {
        return e.cutoutList;
    }

    public static StickerBackgroundView2 getCutoutDocument(StickerEditor e) {
        return e.editView;
    }

    public static EditSource findCurrentTemplate(StickerEditor e) {
        return e.template;
    }

    public static EditSource getTemplateData(StickerEditor e) {
        return e.template;
    }

    public static StickerBackgroundView2 findStickerPanel(StickerEditor e) {
        return e.stickerView;
    }

    public static app.cutout.edit.panel.CutoutListPage findCutoutPage(StickerEditor e) {
        return e.cutoutList;
    }

    public static app.studio.core.feature.editor.cutout.StickerEditorListener findCutoutSession(StickerEditor e) {
        return e.templateSession;
    }

    public static app.studio.core.feature.editor.cutout.StickerEditorListener getCutoutSession(StickerEditor e) {
        return e.templateSession;
    }

    /** A person is being added: the cut step is open. */
    public static boolean isCutoutMode(StickerEditor e) {
        return e.addingPerson;
    }

    /** The cutout is given up: nothing waits on a reward and nothing loads. */
    public static void cancelCutout(StickerEditor e) {
        // The flags are reset first; discardCutout then drops cutoutState and redraws the layout.
        e.addingPerson = false;
        e.pendingCallback = null;
        e.loading = false;
        discardCutout(e);
    }

    public static void setAddingPerson(StickerEditor e, boolean adding) {
        e.addingPerson = adding;
    }

    /** Adding a person opens the cut step. */
    public static void openAddPerson(StickerEditor e) {
        // The crop editor opens on an empty CropItem, with no path set.
        e.openCropEditor(new CropItem());
    }

    public static void trackEvent(StickerEditor e, String event) {
        // Reports on the fixed page name cutout_sub_page with the event as the fourth argument and
        // zero in both numeric slots; the editor is not read.
        app.studio.core.feature.bridge.StudioPageReporter.reportPage("cutout_sub_page", null, null, event, null, null, null, null, 0L, 0L);
    }

    /** What hears the item chosen: the model's list of cutout items. */
    public static app.cutout.edit.model.CutoutModel.CutoutList getAdConfig(StickerEditor e) {
        return e.cutoutModel.getCutoutList();
    }

    /** Asks whether the item is to be applied (the cutout dialog). */
    public static void confirmItem(StickerEditor e, app.ui.data.AppContext2 item, CutoutEditPage.ActionHelper callback) {
        showCutoutDialog(e, item, callback);
    }

    public static void setTitleVisible(StickerEditor e, boolean visible) {
        // Changes only subtitleVisible, through setSubtitle(e, boolean).
        setSubtitle(e, visible);
    }

    /** What hears the item applied: the cutout items page. */
    public static app.cutout.edit.panel.CutoutListPage getCutoutCallback(StickerEditor e) {
        return e.cutoutList;
    }

    public static boolean isPremiumLocked(StickerEditor e) {
        return e.rewardLocked;
    }

    /** The picked item's change is done: loading ends and the canvas shows it. */
    public static void applyChanges(StickerEditor e) {
        // Loading is cleared before the redraw.
        setLoading(e, false);
        e.refreshLayout();
    }

    public static void setCutoutTemplateId(StickerEditor e, String id) {
        setCutoutId(e, id);
    }

    public static void requestReward(StickerEditor e, String key) {
        e.rewardKey = key;
    }

    /** The reward ad plays when one is ready; once had, the callback runs and the item is no longer offered. */
    public static void loadReward(StickerEditor e, app.sdk.core.core.core.tracking.EventTracker.BucketNode callback) {
        // The callback is stored first, then startReward runs. With a reward ad ready, the done
        // action marks cutoutId as rewarded when set and calls onComplete on the calling thread
        // right after the ad is shown; with none ready neither happens and pendingCallback keeps
        // the callback.
        e.pendingCallback = callback;
        e.startReward(null, () -> {
            if (e.cutoutId != null) {
                app.sdk.core.core.core.tracking.EventTracker.instance.rewarded.add(e.cutoutId);
            }
            callback.onComplete();
        });
    }

    // The effect and enhance edits (EffectEditSession, EnhanceSession): the effects of the list and
    // the one in hand, the enhance id; their undo steps go into the page's history.
    public final java.util.Map<String, app.photo.core.studio.effects.data.items.entry.StudioEffectEntry> effectContexts = new java.util.HashMap<>();
    /**
     * Replaced by bindContext.
     */
    public app.photo.core.studio.effects.data.items.entry.StudioEffectEntry boundContext;
    public String enhanceId;

    public LayerManager getEditHelper() {
        return stickerLayoutHelper;
    }

    public LayerManager getStickerStore() {
        return stickerLayoutHelper;
    }

    /** The layer being edited: the one handled. */
    public BaseLayer getEditingLayer() {
        return editView.getHandingLayer();
    }

    /** The id of the layer being edited, or null. */
    public String getTargetId() {
        // The layer's numeric id as a string, for example 12 gives "12"; with no handled layer the
        // result is null.
        BaseLayer layer = editView.getHandingLayer();
        return layer == null ? null : String.valueOf(layer.id);
    }

    public void setEnhanceId(String enhanceId) {
        this.enhanceId = enhanceId;
    }

    /** The panel closes: the tool is let go and the controls answer again. */
    public void dismissPanel() {
        // dismissPanel, finishEdit and exitCutout all end in hideEditor.
        hideEditor();
    }

    public void invalidateView() {
        refreshLayout();
    }

    public java.util.Map<String, app.photo.core.studio.effects.data.items.entry.StudioEffectEntry> getEffectContexts() {
        return effectContexts;
    }

    /** What shows the picture under the layers: the canvas. */
    public StickerBackgroundView2 getPreviewView() {
        return editView;
    }

    public HistoryStore getTaskRunner() {
        // The same history that undo and redo use whenever layoutInfo is set.
        return historyStore;
    }

    public app.cutout.edit.model.CutoutTracker getEventTracker() {
        return eventTracker;
    }

    public void bindContext(app.photo.core.studio.effects.data.items.entry.StudioEffectEntry ctx) {
        boundContext = ctx;
    }

    public void refreshPreview() {
        // Does the same redraw as refreshLayers.
        editView.refreshLayers();
    }

    public void startTask(app.common.core.core.core.tracking.EditStepTaskGate.Callback task) {
        // Runs the task at once on the calling thread; null is ignored.
        if (task != null) {
            task.run();
        }
    }

    // The filter tab (FilterEditSession, ApplyTask): the node edited, the style chosen, the filter
    // previewed on the canvas and committed through the page's task.
    public app.ui.data.ScreenNode currentNode;
    /**
     * Set by setSelectedStyle and cleared, with the title, by resetState.
     */
    public String selectedStyle;
    /**
     * Starts true; setTabEnabled updates it even when bottomContainer is null.
     */
    public boolean tabEnabled = true;

    public static app.ui.data.ScreenNode getCurrentNode(StickerEditor e) {
        return e.currentNode;
    }

    /** The page's task binds the tab to the node and commits the filter. */
    public static CutoutEditResultSender getPresenter(StickerEditor e) {
        // The same task that loadCallback and the back tap use.
        return e.cutoutPage;
    }

    public static app.cutout.edit.model.CutoutTracker getTracker(StickerEditor e) {
        return e.eventTracker;
    }

    public static EditSource getDataSource(StickerEditor e) {
        return e.source;
    }

    /** The commit follows the editor's mode. */
    public static StickerEditor getCommitPolicy(StickerEditor e) {
        return e;
    }

    /** The filter settings the tab starts from: the canvas's. */
    public static Object getFilterInfo(StickerEditor e) {
        // The canvas's renderer settings, returned as Object, so callers cast them to the type
        // they expect.
        return e.editView.getEditRendererBean();
    }

    /** The layer's tag in events: its filter's kind, or "layer". */
    public static String getLayerTag(StickerEditor e, BaseLayer layer) {
        // "layer" comes back when the layer, its info or its filter is missing; otherwise the
        // filter kind's string form, for example kind 2 gives "2".
        app.model.edit.FilterBean filter = layer == null || layer.getInfo() == null ? null : layer.getInfo().filterBean;
        return filter == null ? "layer" : String.valueOf(filter.kind);
    }

    public static String getLayerName(StickerEditor e, BaseLayer layer) {
        return getLayerTag(e, layer);
    }

    public static void trackClose(StickerEditor e, String page, String tag, String tab, String id, String action) {
        // trackClose and trackApply log identical events: tag fills the template slot, action the
        // category slot, tab the action slot, id the material slot, and source and lock stay null.
        logEditEvent(page, tag, action, tab, null, id, null);
    }

    public static void trackApply(StickerEditor e, String page, String tag, String tab, String id, String action) {
        logEditEvent(page, tag, action, tab, null, id, null);
    }

    /** The tab's strip answers taps again (or not). */
    public static void setTabEnabled(StickerEditor e, boolean enabled) {
        e.tabEnabled = enabled;
        if (e.bottomContainer != null) {
            // The container is enabled or disabled only once attach has set it.
            e.bottomContainer.setEnabled(enabled);
        }
    }

    public static void finishEdit(StickerEditor e) {
        e.hideEditor();
    }

    public static void resetState(StickerEditor e) {
        // Clears the chosen style and, through setTitle, the title.
        e.selectedStyle = null;
        setTitle(e, null);
    }

    public static void setSelectedStyle(StickerEditor e, String styleId) {
        e.selectedStyle = styleId;
    }

    /** The work runs once the chosen style is applied: queued on the page's handler. */
    public static void addBucket(StickerEditor e, app.common.sdk.lib.core.tracking.StyleApplyBucket.BucketNode node) {
        // As with postTask, execute runs on a later main-looper message, never inline.
        e.handler.post(node::execute);
    }

    /**
     * REWARD_NORMAL is the starting value and the one resetReward restores; no code here sets
     * REWARD_BLEND.
     */
    public enum RewardMode {
        REWARD_BLEND, REWARD_NORMAL
    }
}
