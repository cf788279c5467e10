/*
 * Shared base for the cutout edit screen: it registers downloadable resources by key, decides
 * whether the current edit is blocked and opens the follow-up cutout page. contextMap and editTask
 * are the shared state; addContext fills the map, and isBlocked reads it for both the requested
 * key and each layer group's key. isBlocked relies on isLocked for edit materials. The logging
 * helpers forward to Analytics and fill unused arguments with null, and adStyle feeds the
 * page-view log and the next screen's builder.
 */
package app.ads.camera.module.cutout.edit.page;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bramerel.edit.free.CameraApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.widget.ShareHelper;
import app.widget.StickerBackgroundView;

import app.action.camera.common.util.download.DownloadState;
import app.adkit.camera.camera.camera.config.FeatureConfig;
import app.adkit.camera.camera.camera.effect.CutoutSticker;
import app.adkit.camera.camera.camera.effect.Intrinsics;
import app.adkit.camera.camera.camera.item.MaterialItem;
import app.adkit.camera.camera.camera.ui.FetchedMaterials;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.bridge.Analytics;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.camera.preview.EditorLayerElement;
import app.image.drawable.BitmapProcessor;
import app.image.effect.ImageSaver;
import app.ads.camera.module.model.EditMaterial;
import app.ads.camera.module.model.EditTask;
import app.ads.camera.module.resource.store.download.entry.DownloadableResource;
import app.ui.base2.BaseScreen;
import app.ui.base2.ScreenContract;

public abstract class DownloadTask<T> extends BaseScreen<T> {
    /**
     * Resources indexed by their own key; addContext is the only method here that writes to the
     * map.
     */
    public Map<String, DownloadableResource> contextMap = new HashMap<>();
    public EditTask editTask = new EditTask();

    public abstract boolean isWatermarkRemoved();

    public abstract StickerBackgroundView getStickerBackgroundView();

    public boolean isWatermarkUnlocked(StickerBackgroundView stickerBackgroundView) {
        BaseLayer watermarkLayer = stickerBackgroundView.getStickerView().getWatermarkLayer();
        return watermarkLayer != null && !watermarkLayer.locked;
    }

    /**
     * Null resources and resources with an empty key are ignored, and a second resource with the
     * same key replaces the first.
     */
    public void addContext(DownloadableResource context) {
        if (context != null && !TextUtils.isEmpty(context.getKey())) {
            contextMap.put(context.getKey(), context);
        }
    }

    public void logEvent(String category, String action, String label, String from) {
        Analytics.logEvent(category, action, label, from, null);
    }

    public void logEventExtra(String category, String action, String label, String from, String extra) {
        Analytics.logEvent(category, action, label, from, extra);
    }

    public void logEventFull(String pageName, String categoryId, String eventName, String categoryType, String fromPage, String eventType, String from) {
        Analytics.logEventDetail(pageName, categoryId, eventName, categoryType, null, null, fromPage, eventType, null, from);
    }

    public void logEventAll(String pageName, String categoryId, String eventName, String categoryType, String fromPage, String eventType, String from, String extra, String detail) {
        Analytics.logEventDetail(pageName, categoryId, eventName, categoryType, extra, null, fromPage, eventType, detail, from);
    }

    /**
     * The size test makes the callback skip layout passes that still report a width or height of
     * zero.
     */
    public void waitForLayout(View view, ScreenContract contract) {
        // Runs the callback once the view has been laid out with a non-zero size.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    BitmapProcessor.attach(view, this);
                    contract.onReady();
                }
            }
        });
    }
    
    /**
     * The bitmap is saved with a watermark unless isWatermarkRemoved reports it gone, and the
     * saved result becomes the target page of the next screen.
     */
    public void openCutoutPage(Bitmap bitmap, Activity activity, int pageType, String path) {
        boolean needWatermark = !isWatermarkRemoved();
        String targetPage = ImageSaver.saveBitmap(activity, bitmap, needWatermark);
        
        ShareHelper.ShareBuilder builder = ShareHelper.ShareBuilder.create("cutout_edit_page");
        builder.setPageType(1);
        builder.setMode(3);
        builder.setShowAd(false);
        builder.setUiStyle(1);
        // With a null adStyle the source is sent as an empty string rather than null.
        builder.setFrom(adStyle == null ? "" : adStyle.styleId);
        // The style object is passed on only when pageType is 6; any other type sends null.
        builder.setAdStyle(pageType == 6 ? adStyle : null);
        builder.setTargetPage(targetPage);
        builder.setFilePath(path);

        builder.startActivity(activity);
    }
    
    public void logPageView() {
        String pageName = "cutout_edit_page";
        // Pictures picked from the gallery are reported as coming from the cut page.
        String pageId = "gallery_page".equals(adStyle == null ? null : adStyle.pageName) ? "cutout_cut_page" : (adStyle == null ? null : adStyle.pageName);
        // A null adStyle makes every identifier null, and the page event is still logged.
        String entrance = adStyle == null ? null : adStyle.sourcePage;
        String subEntrance = adStyle == null ? null : adStyle.sourceName;
        String from = adStyle == null ? null : adStyle.styleId;

        Analytics.logPageEvent(pageName, pageId, entrance, null, null, null, subEntrance, from, 0L, 0L);
    }

    /**
     * Null material counts as unlocked. Mode 0 looks the id up in the sticker table, and any other
     * mode fetches the material item. A missing entry in either source also counts as unlocked.
     */
    public final boolean isLocked(EditMaterial context) {
        if (context == null) {
            return false;
        }
        int id = context.id;
        if (context.mode == 0) {
            CutoutSticker sticker = Intrinsics.stickers.get(id);
            return sticker != null && sticker.locked;
        }
        
        MaterialItem item = FetchedMaterials.fetch(CameraApp.getGlobalContext(), id);
        return item != null && item.locked;
    }
    
    /**
     * Info types 0, 2, 3 and 8 get their own tag. Any other type, such as 5, a layer without info,
     * or a layer with no match all get "forground"; only a null layer yields null.
     */
    public String getLayerTag(BaseLayer layer) {
        if (layer == null) {
            return null;
        }

        EditorLayerElement info = layer.getInfo();
        if (info != null) {
            switch (info.type) {
                case 0:
                    return "sticker";
                case 2:
                    return "status";
                case 3:
                    return "text";
                case 8:
                    return "watermark";
                default:
                    break;
            }
        }
        
        return "forground";
    }

    /**
     * Low-end devices and a disabled feature config short-circuit to false before any other check.
     * After that, the first matching reason returns true, in this order: the keyed resource is not
     * loaded, context2 is neither loaded nor downloading, editTask is disabled, the edit material
     * is locked, or a layer group fails its own checks.
     */
    public boolean isBlocked(List<BaseLayer> layers, String key, DownloadableResource context2) {
        if (DeviceChecker.isLowDevice()) {
            return false;
        }
        if (FeatureConfig.config.isDisabled()) {
            return false;
        }

        DownloadableResource context = contextMap.get(key);
        if (context != null && !context.isLoaded()) {
            return true;
        }

        // A resource whose download is still running does not block here. For example, if context2
        // is not loaded but DownloadState reports its key as downloading, this check passes.
        if (context2 != null && !context2.isLoaded() && !DownloadState.isDownloading(context2.getKey())) {
            return true;
        }

        if (editTask.disabled) {
            return true;
        }

        if (isLocked(editTask.context)) {
            return true;
        }

        // Only LayerGroup layers that have info are checked. Each one blocks if its keyed resource
        // is not loaded, if its material is locked or if its info is enabled.
        for (BaseLayer layer : layers) {
            if (!(layer instanceof LayerGroup)) {
                continue;
            }
            EditorLayerElement info = layer.getInfo();
            if (info == null) {
                continue;
            }

            DownloadableResource innerContext = contextMap.get(info.key);
            if (innerContext != null && !innerContext.isLoaded()) {
                return true;
            }

            if (info.context != null && isLocked(info.context)) {
                return true;
            }

            if (info.enabled) {
                return true;
            }
        }
        
        return false;
    }
}
