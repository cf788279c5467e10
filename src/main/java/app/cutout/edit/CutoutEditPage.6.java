package app.cutout.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;

import bolts.Task;
import java.util.concurrent.atomic.AtomicBoolean;
import app.widget.HintOverlay;
import app.widget.StickerBackgroundView2;
import com.mmxjandroid.txcameracts.R;
import app.common.editor.background.BitmapCapture;
import app.ad.util.InterstitialAdLoader;
import app.ad.util.PickAdConfig;
import app.ad.core.RewardGroupTrigger;
import app.drawing.erase.BaseLayer;
import app.cache.storage.EventBus;
import app.core.editor.ui.cutout.data.DownloadItem;
import app.cutout.graffiti.page.CropItem;
import app.core.editor.ui.cutout.request.RequestHelper;
import app.layout.node.TileElement;
import app.core.editor.ui.cutout.edit.base.DownloadTask;
import app.core.editor.ui.cutout.edit.holder.ImageHolder;
import app.core.editor.ui.cutout.edit.loader.AdLoader;
import app.core.editor.ui.cutout.edit.reward.RewardHelper;
import app.core.editor.ui.widget.BackgroundLayer;
import app.image.drawable.ImageEditorCallback;
import app.ui.base2.ScreenContract;
import app.util.display.DisplayUtils;
import app.cache.util.AppFacade;

public class CutoutEditPage extends DownloadTask<DownloadItem> implements EventBus.Listener {
    private static final int FULL_DELAY = 1000;
    public StickerBackgroundView2 stickerView;
    public FrameLayout bottomContainer;
    public int editorMode = 1;
    public AtomicBoolean loading = new AtomicBoolean(false);
    public boolean processing = false;
    public boolean locked = false;
    public ImageHolder imageHolder;
    public InterstitialAdLoader interstitialLoader;
    public AdLoader layoutInfo;
    public ScreenContract primaryModel;
    public ScreenContract secondaryModel;
    public RequestHelper requestHelper;
    public Activity activity;
    public int pageIndex;
    public View rootView;
    public HintOverlay hintOverlay;
    public InterstitialAdLoader.HomeKeyReceiver overlayHelper;
    public ImageEditorCallback adCallback;
    public Matrix lastMatrix;

    public final void onModeChanged(TileElement mode) {
        // Only mode type 1 restores the current layer's crop; with no current layer, nothing
        // happens.
        if (mode.mode.type == 1) {
            BaseLayer layer = stickerView.getCurrentLayer();
            if (layer != null) {
                CropItem cropItem = layer.getTile().cropItem;
                restoreLayer(cropItem, layer);
                stickerView.refresh();
            }
        }
    }

    public final void showPending(boolean save) {
        // When save is true only the hint text is set and no interstitial is shown.
        if (save) {
            hintOverlay.setText(R.string.aia);
        } else {
            String text = stickerView.getResources().getString(R.string.aia);
            // The receiver is created and registered once per page; later calls reuse it instead
            // of registering again.
            if (overlayHelper == null) {
                overlayHelper = interstitialLoader.createReceiver();
                interstitialLoader.registerReceiver(AppFacade.getInstance(), overlayHelper);
            }
            interstitialLoader.showAd(activity, text, null, Gravity.TOP, exportTask);
        }
        // Handling layer cleared before capture, presumably so no selection handles appear in the
        // captured bitmaps.
        stickerView.getStickerLayout().setHandlingLayer(null);
        // Copied rather than referenced, so later changes to the view's image matrix do not alter
        // this snapshot.
        lastMatrix = new Matrix(stickerView.getImageMatrix());
        // Deferred until the sticker view reports ready, so the merge reads a laid-out view and
        // the matrix copy above matches what gets captured.
        stickerView.runWhenReady(() -> {
            prepareBitmaps();
            // Capture both layer states, then merge them off the UI thread.
            updateLayerDelayed(true, background -> CutoutEditPage.this.updateLayerDelayed(false, content -> Task.callInBackground(() -> {
                String processed = mergeBitmaps(background, content);
                if (layoutInfo != null) {
                    applyResult(content, false);
                }
                // Cleared inside the background task, before the UI continuation runs
                // handleResult.
                processing = false;
                return processed;
            }).continueWith(task -> {
                handleResult(task, save);
                return null;
            }, Task.UI_THREAD_EXECUTOR),
                    0), FULL_DELAY);
        });
    }

    public final void showPopup(View anchor) {
        // Any one of these guards makes the call return without showing anything; adCallback being
        // set means a popup already exists, so repeated calls never stack popups.
        if (secondaryModel != null) {
            return;
        }
        if (anchor.getVisibility() != View.VISIBLE) {
            return;
        }
        if (adCallback != null) {
            return;
        }
        if (PickAdConfig.getInstance().isEnabled("PICKU2_CutPayTemplate_Reward_VC46")) {
            RewardGroupTrigger.trigger();
        }
        ImageEditorCallback.PopupBuilder builder = new ImageEditorCallback.PopupBuilder(anchor.getContext());
        builder.anchor(anchor);
        builder.setHeight(80);
        builder.setBackgroundColor(ContextCompat.getColor(anchor.getContext(), R.color.c1));
        builder.setLayout(R.layout.u2);
        builder.setTitle(R.string.pz);
        builder.setTextColor(DisplayUtils.dp(13));
        builder.setPadding(DisplayUtils.dp(6));
        builder.setOutsideTouchable(true);
        builder.setAlpha(1.0F);
        builder.setMarginRes(R.dimen.dy);
        builder.setFocusable(true);
        builder.setClippingEnabled(true);
        builder.setShowArrow(true);
        adCallback = builder.build();
        adCallback.show();
    }

    public final void lockEditor() {
        setBusy(true);
    }

    public boolean isUnlocked() {
        return !locked;
    }

    public final void addCropItem(CropItem item) {
        insertCropItem(layoutInfo, item, null, null, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oy;
    }

    /**
     * Despite its name, layer is the post delay in milliseconds and mode is the capture callback.
     */
    public void updateLayerDelayed(boolean usePartial, BitmapCapture.Callback mode, int layer) {
        stickerView.postDelayed(() -> stickerView
                .getStickerLayout()
                .updateLayer(usePartial, mode),
                layer);
    }

    public void loadSource(CropItem source) {
        // The page index resets to 0 on every load, which lets showIfIdle show the bottom
        // container again.
        pageIndex = 0;
        loading.set(true);

        Bitmap bitmap = source.getBitmap();
        stickerView.setBitmap(bitmap);
        BackgroundLayer background = stickerView.getBackgroundLayerElement();
        background.source = source.path;
        background.type = 1;
        background.cropItem = source;
        requestHelper.tileElement = TileElement.fromType(background.getType());

        // Posted so the image matrix reflects the bitmap set just above once layout has run.
        stickerView.post(() -> {
            Matrix matrix = stickerView.getImageMatrix();
            Matrix transform = new Matrix(matrix);
            if (source.cropRect != null) {
                float[] values = new float[9];
                matrix.getValues(values);
                float scale = values[Matrix.MSCALE_X];
                Rect rect = source.cropRect;
                // Crop offset is scaled by the view's X scale only, so the translation assumes
                // uniform scaling. Example: a left of 40 at scale 2.5 shifts by 100 px.
                transform.postTranslate(rect.left * scale, rect.top * scale);
                applyRequest(source, transform, false);
            } else {
                stickerView.clearStickerView();
                imageHolder.reset();
                imageHolder.load(primaryModel.getSource());
            }
            if (editorMode == 7) {
                stickerView.getStickerLayout().getStickerView().refreshStickers();
            }
            // Runs on both branches, after any mode 7 sticker refresh.
            finishUpdate();
        });
    }

    public final boolean tryShowReward() {
        if (RewardHelper.isRewardReady()) {
            RewardHelper.showReward();
            return true;
        }
        return false;
    }

    /**
     * Only acts while pageIndex is 0, the value loadSource sets.
     */
    public void showIfIdle() {
        if (pageIndex != 0) {
            return;
        }
        showLoading(true);
        bottomContainer.setVisibility(View.VISIBLE);
    }

    public enum RewardMode {
        REWARD_BLEND,
        REWARD_NORMAL
    }

    public interface ResultCallback {
        void onResult(boolean processed);
    }
}
