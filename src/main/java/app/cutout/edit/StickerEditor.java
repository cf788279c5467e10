package app.cutout.edit;

import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import app.widget.StickerBackgroundView2;
import app.widget.GuideLauncher;
import app.ad.util.InterstitialAdLoader;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.Layer2;
import app.cache.storage.EventBus;
import app.cache.storage.RewardInfo;
import app.ads.camera.module.bridge.EventTracker;
import app.layout.node.AppContext2;
import app.cutout.edit.base.BaseEditPage;
import app.cutout.task.DownloadTask;
import app.shadow.model.ShadowParams;
import app.home.template.presenter.factory.TemplateDownloader;
import app.camera.preview.AdErrorInfo;
import app.model.edit.BackgroundLayer;
import app.edit.history.HistoryStore;

/**
 * 贴纸抠图的编辑器类
 * 负责处理编辑交互
 */
public class StickerEditor extends BaseEditPage<DownloadTask> implements EventBus.Callback {

    // 为 true 时使用 storedPath，否则使用缓存文件路径
    public static boolean useStoredPath = true;
    // 文件缓存路径
    public File cacheFile;
    /**
     * Readiness flag for the editor.
     */
    public boolean isReady;
    public FrameLayout topContainer;
    public FrameLayout bottomContainer;
    public ImageView imageView;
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
     * A single listener handles every button on the page; the view id selects the action, and each
     * logged branch records the template, category, source and material of the current edit with a
     * lock or free state.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Passed as the material id whenever the material reference is null, so every log call
            // receives an explicit null in that slot.
            String nullValue = null;
            switch (id) {
                case com.mmxjandroid.txcameracts.R.id.dp:
                case org.lorvaria.mediation.ssp.R.id.cancel_button:
                    {
                        // The page is finished with code 2 only when onBackPressed() returns true
                        // and a cutout page is still referenced; the back event below is logged
                        // either way, unless the launch mode excludes it.
                        if (StickerEditor.this.onBackPressed()
                                && StickerEditor.cutoutPageRefForBack(StickerEditor.this) != null) {
                            ((DownloadTask) StickerEditor.cutoutPageForBack(StickerEditor.this))
                                    .finishPage(2);
                        }
                        // The lock state is logged as the string "lock" or "free".
                        String lockState = StickerEditor.isLocked(StickerEditor.this) ? "lock" : "free";
                        int launchMode = StickerEditor.getLaunchMode(StickerEditor.this);
                        // Launch modes 6 and 7 skip the back-event log, although the page may
                        // still have been finished above.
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
                    // Falls through on purpose: after the guide view is shown, execution continues
                    // into the customize case below, so this button both reveals the guide and
                    // opens the customize panel.
                    if (!StickerEditor.getGuideView(StickerEditor.this).isShown()) {
                        StickerEditor.getGuideView(StickerEditor.this).setVisibility(View.VISIBLE);
                    }
                    // 显示引导后继续走自定义入口的逻辑
                case com.mmxjandroid.txcameracts.R.id.ax3:
                    // When RewardInfo.canClick() is false the handler returns at once, so neither
                    // the panel switch nor the tab change happens; this also applies to the
                    // fall-through from the guide button.
                    if (!RewardInfo.canClick()) {
                        return;
                    }
                    // Opens the customize panel and then selects the first tab.
                    StickerEditor.showPanel(StickerEditor.this, "customize");
                    StickerEditor.switchTab(StickerEditor.this, 0);
                    break;
                case com.mmxjandroid.txcameracts.R.id.ux:
                    StickerEditor.getTipLayout(StickerEditor.this).setVisibility(View.GONE);
                    break;
                case com.mmxjandroid.txcameracts.R.id.uy:
                    StickerEditor.getHintLayout(StickerEditor.this).setVisibility(View.GONE);
                    break;
                case com.mmxjandroid.txcameracts.R.id.a7j:
                    {
                        // Request code 1006 identifies this result in the activity's result
                        // handling; the content view's context is cast to FragmentActivity, so
                        // this page must be hosted by one.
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
                        // Unlike the other log calls, this one passes an empty string for a
                        // missing template name and "0" for a missing material id instead of null.
                        EventTracker.logClick("cutout_edit_page",
                                StickerEditor.templateRefForPayLog(StickerEditor.this) == null ? ""
                                : StickerEditor.templateForPayLog(StickerEditor.this).name,
                                StickerEditor.materialRefForPayLog(StickerEditor.this) == null
                                ? "0" : StickerEditor.materialForPayLog(StickerEditor.this).id,
                                "pay", "cutout_edit_page");
                        String lockState = StickerEditor.isLocked(StickerEditor.this) ? "lock" : "free";
                        StickerEditor editor = StickerEditor.this;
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
                        // A null argument is passed when the reward ad is shown; the reward event
                        // is logged right after, whether or not the ad is displayed.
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
                // Both ids share the same done handling.
                case com.mmxjandroid.txcameracts.R.id.ab9:
                case com.mmxjandroid.txcameracts.R.id.amp:
                    StickerEditor.handleDone(StickerEditor.this);
                    break;
                case com.mmxjandroid.txcameracts.R.id.acc:
                    // Resets only the sticker view inside the sticker container; the history store
                    // is left unchanged.
                    StickerEditor.getStickerContainer(StickerEditor.this).getStickerLayout().getStickerView()
                            .resetSticker();
                    break;
                case com.mmxjandroid.txcameracts.R.id.aii:
                    {
                        // 贴纸模式下由贴纸容器处理重做
                        if (StickerEditor.isStickerMode(StickerEditor.this)) {
                            StickerEditor.getStickerContainer(StickerEditor.this).redo();
                            StickerEditor.refreshUndoRedo(StickerEditor.this);
                            break;
                        }
                        AppContext2 state = StickerEditor.getHistory(StickerEditor.this)
                                .popRedo();
                        // The false flag marks this state as coming from the redo stack, while the
                        // undo path passes true.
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
                            StickerEditor.getStickerContainer(StickerEditor.this).undo();
                            StickerEditor.refreshUndoRedo(StickerEditor.this);
                            break;
                        }
                        AppContext2 state = StickerEditor.getHistory(StickerEditor.this)
                                .popUndo();
                        // The true flag tells applyHistoryState that this state came from the undo
                        // stack.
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
     * Runs when the interstitial loader reports completion, and only acts while a cutout page is
     * attached.
     */
    public InterstitialAdLoader.LoadCallback loadCallback = () -> {
        if (cutoutPage != null) {
            // 获取当前状态（可能为null）
            HistoryStore.Entry.Snapshot savedState = stateMap.get(cutoutMode.getKey());
            List<Layer2> editor = editView.getLayersList();
            BackgroundLayer bgEntity = new BackgroundLayer();
            bgEntity.matrix = matrix;
            bgEntity.appContext = savedState;
            boolean hasModification = false;
            Iterator<Layer2> iterator = editor.iterator();
            // Scans the layers until the first LayerGroup whose info has code 1; finding one marks
            // the result as modified, and the scan stops there.
            while (iterator.hasNext()) {
                Layer2 drawableDownloader = iterator.next();
                if (drawableDownloader instanceof LayerGroup) {
                    AdErrorInfo adinfo = drawableDownloader.getImageView();
                    if (adinfo != null && adinfo.code == 1) {
                        hasModification = true;
                        break;
                    }
                }
            }
            // A null cacheFile gives a null image path instead of throwing, so applyCutout may
            // receive null for both paths.
            String imagePath = cacheFile != null ? cacheFile.getAbsolutePath() : null;
            ((DownloadTask) cutoutPage).applyCutout(useStoredPath ? storedPath : imagePath,
                    imagePath, cutoutMode.getKey(), hasModification, layoutInfo);
        }
    };

    public boolean eventConsumed = false;
}
