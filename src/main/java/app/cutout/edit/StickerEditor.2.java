package app.cutout.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.abc.camera.text.widget.BackgroundedEditText;
import java.util.List;
import app.widget.StickerBackgroundView2;
import app.widget.ScrollHintView;
import app.ads.camera.util.ToastUtils;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.CutoutSticker;
import app.ui.EditorContract;
import app.model.edit.StickerItem;
import app.data.StickerData;
import app.cutout.graffiti.page.CropItem;
import app.cutout.util.LayerAction;
import app.cutout.view.CutoutEditView;
import app.cutout.edit.ResultCallback;
import app.editor.layers.loader.NavigationHistory;
import app.editor.layers.loader.PrefsHelper;
import app.editor.layers.loader.LayerManager;
import app.editor.layers.loader.StickerState;
import app.cutout.edit.base.EditorPresenter;
import app.cutout.edit.model.AdLoader;
import app.sticker.layer.RegionListener;
import app.cutout.edit.tool.EditTool;
import app.ads.camera.api.VipManager;
import engine.layer.Layer;
import lib.text.style.TextStyle;
import reward.RewardInfo;

/**
 * Presenter for the cutout sticker editor. It applies saved layer data, adds cutout stickers and
 * keeps the edit mode, layout margins and reward mode in step with the sticker view.
 */
public class StickerEditor extends EditorPresenter<CutoutEditView> implements EditorContract.StickerHost {
    public Activity activity;
    public int editState;
    public boolean editMode;
    public RegionListener regionListener;
    public BackgroundedEditText editText;

    public CropItem fallbackRequest;
    public StickerBackgroundView2 stickerView;
    public LayerManager stickerLayoutHelper;
    public AdLoader currentData;
    public int baseTopMargin;
    public NavigationHistory requestHelper;
    public StickerState stickerState;
    public ScrollHintView scrollHint;
    public boolean rewardLocked = false;
    public boolean keepRewardMode = true;
    public RewardMode rewardMode = RewardMode.REWARD_NORMAL;
    // Receives the events of the edit tools.
    public ResultCallback panelCallback = new ResultCallback() {
    };

    /**
     * Builds a mask bitmap for every item of the loader. Text items (type 3) get theirs by
     * rendering the text through editText. Other items get theirs from their source text, and only
     * if they have none yet. A null item list leaves everything unchanged.
     */
    public final void applyLayerItems(AdLoader loader) {
        List<StickerItem> items = loader.items;
        if (items == null) {
            return;
        }

        for (final StickerItem stickerItem : items) {
            StickerData data = stickerItem.type;
            if (data.type == 3) {
                final TextStyle task = data.task;
                if (task != null) {
                    // Style, colour and text are set on the UI thread. A second post reads the
                    // rendered value, so it runs after the text has been set.
                    editText.post(() -> {
                        editText.setColor(task.getColor());
                        editText.setBackgroundVisible(task.getBackgroundVisible());
                        editText.setText(task.getText());
                        editText.post(() -> {
                            stickerItem.maskBitmap = editText.getTextValue();
                        });
                    });
                    //等一下子，防止getTextValue调用的时候值还没有设置
                    try {
                        // The posts run later on the UI thread, so this pause only gives them time
                        // to run. If this method is itself called on the UI thread, the posts
                        // cannot run until the whole loop returns.
                        Thread.sleep(100);
                    } catch (Exception e) {

                    }

                }
            } else {
                if(stickerItem.maskBitmap == null){
                    stickerItem.maskBitmap = BaseLayer.create(stickerItem.source.getText());
                }
            }
        }

    }

    @Override
    public StickerBackgroundView2 getStickerView() {
        return this.stickerView;
    }

    /**
     * Does nothing when the mode is unchanged. Entering edit mode disables the other controls and
     * puts the view into edit mode 2. Leaving it re-enables them and sets mode 0.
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
        if (stickerView != null) {
            return stickerView.getBlurryVisible();
        }
        return false;
    }

    /**
     * The mode is forced back to REWARD_NORMAL only while keepRewardMode is set. Otherwise the
     * current mode carries into startReward.
     */
    public final void resetReward(RewardInfo.Target target) {
        if(keepRewardMode){
            rewardMode = RewardMode.REWARD_NORMAL;
        }
        startReward(target,null);
    }

    /**
     * With noMask the request is added straight away as a type-1 cutout sticker. Without it, the
     * crop editor opens. A null request or source shows a toast. A null bitmap returns with
     * nothing added.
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
            CutoutSticker sticker = new CutoutSticker(item, bitmap);
            sticker.prepare();
            sticker.setLayerType(1);
            int layerIndex = stickerLayoutHelper.getLayerIndex(1);
            // When the scroll hint is to be shown, the sticker is added locked and the editor is
            // hidden.
            boolean locked = scrollHint.shouldShow(regionListener);
            sticker.setLocked(locked);
            if(locked){
                hideEditor();
            }
            stickerView.addSticker(sticker);
            Layer layer = stickerLayoutHelper.addSticker(sticker, layerIndex);
            // The history entry and the layout refresh happen only if the layer manager accepted
            // the sticker.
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
     * Unlike setEditMode, this does not record editMode, and a false argument leaves the enabled
     * state as it is.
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
     * Raises the view by half of f and grows the bottom margin by the same amount, so the height
     * stays the same. For example, with baseTopMargin 100, a current top of 100 and f 40, the top
     * becomes 80 and the bottom grows by 20. Icons show only when i is 0.
     */
    public final void adjustTopMargin(float f, int i) {
        FrameLayout frameLayout = stickerView;
        if (frameLayout == null) {
            return;
        }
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
     * Rebuilds all layers from the saved data. Existing layers are cleared first so nothing is
     * doubled. The first cached layer is used as the background mask. When there is no cache, the
     * mask is cleared.
     */
    public final void applyCutoutLayers(AdLoader data, CropItem selection, List<CutoutSticker> stickers) {
        stickerView.getStickerLayout().clearLayers();
        stickerLayoutHelper.getLayers().clear();
        List<StickerItem> items = data.items;
        List<StickerItem> cachedLayers = data.cache.layers;

        if (cachedLayers != null) {
            StickerItem background = cachedLayers.get(0);
            stickerLayoutHelper.bindMask(background, cutoutConfig, stickerView, data);
        } else {
            stickerView.getStickerView().setBackgroundLayerMask(null);
        }
        if (items == null) {
            finishApply(data);
            return;
        }

        for (StickerItem item : items) {
            stickerLayoutHelper.bindItem(item, cutoutConfig, stickerView, data);
        }

        CutoutSticker sticker = stickerView.getMainCutoutSticker(); //原来的最底层的图
        // With more than one cutout, each one is linked to the original bottom sticker, and that
        // sticker is then removed.
        if (stickers != null && stickers.size() > 1) {
            for (CutoutSticker cutoutSticker : stickers) {
                stickerLayoutHelper.linkSticker(cutoutSticker, sticker, stickerView);
            }


            // In mode 1 the selection is bound in preference to fallbackRequest.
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
                sticker.getExtra().cropSource = fallbackRequest;
                sticker.getExtra().layers = fallbackRequest.source;
            } else if (sticker.getExtra().flag == 1) {
                stickerView.removeSticker(sticker);
            }
        }

        finishApply(data);
    }

    /**
     * On the reset path, the pending data goes to loadSelection. Otherwise editState is 3 for VIP
     * users and 7 for others. In both cases the pending prefs are committed only when pending data
     * exists.
     */
    public void loadSource(String sourcePath, boolean reset) {
        if (reset) {
            AdLoader pending = PrefsHelper.pending();
            loadSelection(sourcePath, pending);
            if (pending != null) {
                PrefsHelper.commit();
                PrefsHelper.apply();
            }
        } else {
            AdLoader pending = PrefsHelper.pending();
            editState = 3;
            if (!VipManager.instance.hasVipAccess()) {
                editState = 7;
            }
            currentData = pending;
            if (pending != null) {
                requestHelper.setItem(pending.item);
            }

            openSource(sourcePath, 3);
            if (pending != null) {
                PrefsHelper.commit();
                PrefsHelper.apply();
            }
        }
    }

    public enum RewardMode {
        REWARD_BLEND, REWARD_NORMAL
    }
}
