package app.editor.layers.core.sticker.loader;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import widget.StickerEditView;

import app.editor.layers.core.config.TemplateLayer;
import app.editor.layers.core.drawing.layer.RegistryCutoutLayer;
import app.drawing.erase.EraseLayer;
import app.editor.layers.core.drawing.layer.StickerRegistryLayer;
import app.editor.layers.core.drawing.layer.StickerPictureLayer;
import app.editor.layers.core.model.LayerSourceInfo;
import app.editor.layers.core.resource.bean.material.info.MaterialInfo;
import app.editor.layers.core.sticker.record.StickerLayerState;
import app.editor.layers.core.sticker.record.LayerRecord;
import app.editor.layers.core.sticker.request.StickerCutoutRequest;
import app.editor.layers.core.config.TemplateItem;
import app.editor.layers.core.sticker.template.listener.LayersChangedListener;
import app.ui.data.AppContext2;
import app.ui.style.StickerLayerStyle;
import app.ui.style.impl.SimpleAdStyle;

public class StickerLayerManager {

    public Map<StickerRegistryLayer, StickerLayerStyle> adStyles = new HashMap<>();

    public LayerSourceInfo backgroundTracker = null;

    public LayersChangedListener listener;

    public LayerOptionContexts apiResult;

    public StickerLayerManager(LayerOptionContexts apiResult) {
        this.apiResult = apiResult;
    }

    public Map<StickerRegistryLayer, LayerSourceInfo> trackers;

    /**
     * Layer type follows the tracker type: 3 gives 2, 6 gives 3, anything else gives 1.
     */
    public void applyInfo(StickerRegistryLayer source, StickerLayerState target) {
        source.setOrigin(target.apiResult);
        source.setPivot(target.stickerEditView);

        source.setMatrix(target.listener);
        source.setColorFilter(target.adStyles.apiResult());

        switch (source.getTracker().type) {
            case 3:
                source.setLayerType(2);
                break;
            case 6:
                source.setLayerType(3);
                break;
            default:
                source.setLayerType(1);
                break;
        }

        if (source instanceof RegistryCutoutLayer) {
            RegistryCutoutLayer group = (RegistryCutoutLayer) source;
            group.setBitmap(target.listener());
            group.refresh();

            stickerEditView.addLayer(source);
        } else if (source instanceof StickerPictureLayer) {
            StickerPictureLayer picture = (StickerPictureLayer) source;
            picture.setTransform(target.trackers);
            picture.setBitmap(target.listener());

            Bitmap bitmap = target.path();
            // The preview is set only when the target supplies a bitmap; the bitmap update runs
            // either way.
            if (null != bitmap) {
                picture.setPreview(bitmap);
                stickerEditView.addLayer(picture);
            }

            picture.updateBitmap();

            stickerEditView.addLayer(source);
        }
    }

    /**
     * Only event 7 is handled; it stores a pending tracker taken from the layer's tracker.
     */
    public void onLayerEvent(StickerRegistryLayer layer, int eventType) {
        switch (eventType) {
            case 7:
                if (null != layer) {
                    LayerSourceInfo tracker = layer.getTracker();
                    putPendingTracker(layer, tracker.apiResult());
                }
                break;
        }
    }

    /**
     * Replaces any layer that holds a style of the app context's type, then gives the group a
     * fresh style built on that context.
     */
    public StickerLayerStyle attachStyle(RegistryCutoutLayer group) {
        AppContext2 appContext = apiResult.getContext();
        StickerRegistryLayer exist = findLayerByStyle(appContext);
        if (null != exist) {
            adStyles.remove(exist);
        }

        SimpleAdStyle adStyle = new SimpleAdStyle(appContext);
        adStyles.put(group, adStyle);

        return adStyle;
    }

    public void clearTrackers() {
        if (null != trackers) {
            trackers.clear();
            trackers = null;
        }
    }

    /**
     * Adds a picture layer inside the cutout. Nothing happens when the path is empty or no bitmap
     * can be obtained.
     */
    public void addCutoutLayer(RegistryCutoutLayer cutout, TemplateLayer tracker, StickerEditView stickerEditView,
                               TemplateItem fromItem, Map<String, MaterialInfo> infoMap) {
        if (TextUtils.isEmpty(tracker.context.getPath())) {
            return;
        }

        registerTracker(tracker, infoMap);

        Bitmap bitmap = tracker.bitmap;
        if (null == bitmap) {
            bitmap = StickerRegistryLayer.decodeBitmap(tracker.context.getPath());
            tracker.bitmap = bitmap;
        }

        if (null == bitmap) {
            return;
        }

        LayerSourceInfo appContext2 = tracker.type.apiResult();

        StickerPictureLayer bindLayer = cutout.createPicture(bitmap);
        bindLayer.prepare();

        bindLayer.setMatrix(computeMatrix(tracker, stickerEditView, fromItem));
        bindLayer.setColorFilter(tracker.type.apiResult());

        bindLayer.setTransform(tracker.overlay);

        int layerType = resolveLayerId(appContext2.type);
        registerStyle(bindLayer, layerType, false);

        copyTrackerInfo(bindLayer, tracker);

        // The cached bitmap is dropped once used, so the tracker does not keep holding it.
        tracker.bitmap = null;
    }

    /**
     * Maps a tracker type to the next free layer id for that type. Each type has a base id and the
     * result is one past the highest id already held by a style whose layer has the same tracker
     * type. For example, type 2 starts at 21300; if a type-2 layer's style already holds 21301,
     * this returns 21302.
     */
    public int resolveLayerId(int type) {
        int layerId = 21150;

        switch (type) {
            case 0:
                layerId = 21250;
                break;
            case 1:
                break;
            case 2:
                layerId = 21300;
                break;
            case 3:
                layerId = 21200;
                break;
            case 4:
                layerId = 21400;
                break;
            case 5:
                layerId = 21350;
                break;
            case 6:
                // Type 6 always gets the fixed id 21500 and skips the scan, so every type-6 layer
                // shares one id.
                return 21500;
            case 7:
                layerId = 21450;
                break;
            default:
                // unknown types are numbered together with type 1
                type = 1;
                break;
        }

        // The scan compares against the possibly remapped type, so unknown types count the ids of
        // type-1 layers.
        int maxId = layerId;
        for (StickerRegistryLayer layer : adStyles.keySet()) {
            LayerSourceInfo tracker = layer.getTracker();
            if (null != tracker && tracker.type == type) {
                StickerLayerStyle style = adStyles.get(layer);
                int findId = style.getTracker().type;
                if (findId >= maxId) {
                    maxId = findId + 1;
                }
            }
        }

        return maxId;
    }

    public StickerRegistryLayer findLayerByType(int layerId) {
        for (StickerRegistryLayer layer : adStyles.keySet()) {
            if (layer.getId() == layerId) {
                return layer;
            }
        }

        return null;
    }

    /**
     * Returns null without a bitmap. Otherwise the new sticker is type 1 and is added to the view
     * before its style is created.
     */
    public RegistryCutoutLayer createCutoutSticker(StickerCutoutRequest remoteTarget) {
        Bitmap bitmap = remoteTarget.bitmap;
        if (null == bitmap) {
            return null;
        }

        LayerSourceInfo tracker = new LayerSourceInfo();
        tracker.type = 1;
        tracker.request = remoteTarget;
        RegistryCutoutLayer sticker = new RegistryCutoutLayer(tracker, bitmap);
        sticker.init();
        sticker.setLayerType(1);

        int layerId = resolveLayerId(tracker.type);

        stickerEditView.addSticker(sticker);
        createStyle(sticker, layerId);


        return sticker;
    }

    public Map<StickerRegistryLayer, LayerSourceInfo> pendingTrackers;

    /**
     * Returns null until pendingTrackers has been created.
     */
    public LayerSourceInfo getPendingTracker(StickerRegistryLayer layer) {
        if (null == pendingTrackers) {
            return null;
        }

        return pendingTrackers.get(layer);
    }

    public StickerEditView stickerEditView;

    public void setStickerView(StickerEditView stickerEditView) {
        this.stickerEditView = stickerEditView;
    }

    /**
     * Takes the tracker's cached bitmap and clears it first, so a later call decodes from the path
     * again.
     */
    public RegistryCutoutLayer createFromTracker(TemplateLayer tracker, Matrix matrix, StickerEditView stickerEditView) {
        Bitmap bitmap = tracker.bitmap;
        tracker.bitmap = null;

        if (null == bitmap) {
            bitmap = StickerRegistryLayer.decodeBitmap(tracker.context.getPath());
        }

        if (null == bitmap) {
            return null;
        }

        LayerSourceInfo appContext2 = tracker.type.apiResult();

        RegistryCutoutLayer sticker = new RegistryCutoutLayer(appContext2, bitmap);
        // Type 0 keeps the sticker's default layer type. Type 6 also locks the sticker's tracker.
        switch (appContext2.type) {
            case 0:
                break;
            case 6:
                sticker.setLayerType(3);
                sticker.getTracker().locked = true;
                break;
            case 3:
                sticker.setLayerType(2);
                break;
            default:
                sticker.setLayerType(1);
                break;
        }

        int layerId = resolveLayerId(appContext2.type);
        // The sticker is put into the view only when a matrix is given, but its style is
        // registered in every case.
        if (null != matrix) {
            sticker.setMatrix(matrix);
            stickerEditView.addLayerAt(sticker, -1);
        }

        registerStyle(sticker, layerId, false);

        return sticker;
    }

    public StickerStyleHolder fileUtils;

    /**
     * Swaps the sticker's bitmap and keeps it in the old bitmap's place through a scale and shift.
     * For example, old 400x300 and new 100x200 give w=4 and h=1.5, so the scale is 1.5 and the x
     * shift is (400-150)/2=125. Old 400x300 and new 200x100 give w=2 and h=3, so the scale is
     * (2+3)/2=2.5 and the y shift is 300-250=50.
     */
    public void fitToBitmap(RegistryCutoutLayer sticker, Bitmap bitmap) {
        if (null == sticker || null == bitmap) {
            return;
        }

        int newWidth = 0;
        int newHeight = 0;

        if (null != bitmap) {
            newWidth = bitmap.getWidth();
            newHeight = bitmap.getHeight();
        }

        int origWidth = sticker.getBitmapWidth();
        int origHeight = sticker.getBitmapHeight();

        // When the sticker reports no width, the size is read by decoding its original path. If
        // that fails too, the width stays 0 and the method returns before anything changes.
        if (0 == origWidth) {
            Bitmap orig = StickerRegistryLayer.decodeBitmap(sticker.getTracker().path);
            if (null != orig) {
                origWidth = orig.getWidth();
                origHeight = orig.getHeight();
            }
        }

        if (newWidth <= 0 || origWidth <= 0) {
            return;
        }

        float w = origWidth * 1f / newWidth;
        float h = origHeight * 1f / newHeight;

        sticker.setBitmap(bitmap);

        StickerPictureLayer picture = sticker.getPicture();
        if (null != picture) {
            picture.setBitmap(bitmap);
            stickerEditView.addLayer(picture);
        }

        Matrix matrix = new Matrix();
        matrix.setScale(h, h);
        if (w > h) {
            float offsetX = (origWidth - newWidth * h) * 0.5f;
            matrix.postTranslate(offsetX, 0);
        } else {
            w = (w + h) * 0.5f;
            matrix.setScale(w, w);
            float offsetY = origHeight - newHeight * w;
            matrix.postTranslate(0, offsetY);
        }

        Matrix stickerMatrix = sticker.getMatrix();
        // preConcat applies the fit before the sticker's existing transform, so the fit happens in
        // the sticker's own bitmap space.
        stickerMatrix.preConcat(matrix);

        stickerEditView.addLayer(sticker);
    }

    public void setFileUtils(StickerStyleHolder fileUtils) {
        this.fileUtils = fileUtils;
    }

    /**
     * Requires trackers to be non-null, which is no longer the case after clearTrackers.
     */
    public final void saveTracker(StickerRegistryLayer layer) {
        if (null == layer) {
            return;
        }

        LayerSourceInfo tracker = layer.getTracker();
        LayerSourceInfo dumpTracker = tracker.apiResult();
        trackers.put(layer, dumpTracker);
    }

    public Map<StickerRegistryLayer, StickerLayerStyle> getAdStyles() {
        return adStyles;
    }

    public StickerLayerStyle findStyleByType(AppContext2 context) {
        for (StickerRegistryLayer layer : adStyles.keySet()) {
            StickerLayerStyle style = adStyles.get(layer);
            if (null != style) {
                AppContext2 tracker = style.getTracker();
                if (null != tracker && tracker.type == context.type) {
                    return style;
                }
            }
        }

        return null;
    }

    /**
     * Same as registerStyle with autoSave, so the change listener fires.
     */
    public StickerLayerStyle createStyle(StickerRegistryLayer layer, int type) {
        return registerStyle(layer, type, true);
    }

    /**
     * Builds the style for a layer id, stores it for the layer and notifies fileUtils. The
     * listener is notified only when autoSave is true.
     */
    public StickerLayerStyle registerStyle(StickerRegistryLayer layer, int type, boolean autoSave) {
        AppContext2 appContext = new AppContext2(type);
        // 21102 reuses the overlay context from apiResult instead of the one just built, so no
        // name resource is assigned to it here.
        if (21102 == type) {
            appContext = apiResult.getOverlay();
        } else {
            // The bands are checked from the highest down, so an id takes the name of the first
            // band whose lower bound it reaches.
            if (type == 21500) {
                appContext.nameRes = R.string.ry;
            } else if (type >= 21450) {
                appContext.nameRes = R.string.a1i;
            } else if (type >= 21400) {
                appContext.nameRes = R.string.a0w;
            } else if (type >= 21350) {
                appContext.nameRes = R.string.amf;
            } else if (type >= 21300) {
                appContext.nameRes = R.string.alx;
            } else if (type >= 21250) {
                appContext.nameRes = R.string.alz;
            } else if (type >= 21200) {
                appContext.nameRes = R.string.rw;
            } else {
                appContext.nameRes = R.string.aaq;
            }
        }

        appContext.locked = layer.isLocked();

        SimpleAdStyle adStyle = new SimpleAdStyle(appContext);

        // A layer already holding a style of the same type is dropped from the map, so at most one
        // layer keeps a given style type.
        StickerRegistryLayer exist = findLayerByStyle(appContext);
        if (null != exist) {
            adStyles.remove(exist);
        }

        adStyles.put(layer, adStyle);
        if (null != fileUtils) {
            fileUtils.setStyle(adStyle);
        }

        if (autoSave && null != listener) {
            listener.onChanged();
        }

        return adStyle;
    }

    public StickerRegistryLayer findLayerByStyle(AppContext2 appContext) {
        if (null == appContext) {
            return null;
        }

        for (StickerRegistryLayer layer : adStyles.keySet()) {
            StickerLayerStyle style = adStyles.get(layer);
            if (null != style) {
                AppContext2 tracker = style.getTracker();
                if (null != tracker && tracker.type == appContext.type) {
                    return layer;
                }
            }
        }

        return null;
    }

    public LayerSourceInfo getTracker(StickerRegistryLayer layer) {
        return null != trackers ? trackers.get(layer) : null;
    }

    public LayerSourceInfo getBackgroundTracker() {
        return backgroundTracker;
    }

    /**
     * Builds the option context for the selected layer: the layer's own style context when it has
     * one, otherwise a context that depends on whether anything is selected.
     */
    public AppContext2 buildAppContext(StickerEditView stickerEditView, boolean foreground) {
        StickerRegistryLayer layer = stickerEditView.getHandingLayer();

        StickerLayerStyle style = getStyle(layer);
        int index = stickerEditView.getStickerView().indexOf(layer);
        int count = stickerEditView.getStickerView().getStickerCount();

        if (null != style) {
            AppContext2 tracker = style.getTracker();
            tracker.locked = layer.isLocked();

            LayerSourceInfo eventTracker = layer.getTracker();
            // For type-1 layers the items are rebuilt each time. Both modes being 1 selects a
            // snapshot of apiResult, otherwise the items are loaded for the style type.
            if (eventTracker.type == 1) {
                LayerSourceInfo infoTracker = stickerEditView.createInfo("");

                tracker.items.clear();
                if (infoTracker.mode == 1
                        && eventTracker.mode == 1) {
                    apiResult.snapshot(tracker.items);
                } else {
                    apiResult.loadItems(tracker.items, tracker.type);
                }
            }

            // flag the ordering entries by the layer's position in the stack
            if (null != tracker.items) {
                if (foreground) {
                    for (AppContext2 item : tracker.items) {
                        switch (item.type) {
                            // 22012 marks the layer as topmost (last index) and 22011 as
                            // bottommost (index 0). An index of -1 marks neither.
                            case 22012:
                                item.checked = index == count - 1;
                                break;
                            case 22011:
                                item.checked = 0 == index;
                                break;
                        }
                    }
                } else {
                    for (AppContext2 item : tracker.items) {
                        switch (item.type) {
                            case 22012:
                                item.checked = index == count - 1;
                                break;
                            case 22011:
                                item.checked = 0 == index;
                                break;
                        }
                    }
                }

                if (layer instanceof StickerPictureLayer) {
                    StickerPictureLayer picture = (StickerPictureLayer) layer;
                    for (AppContext2 item : tracker.items) {
                        // 22021 is checked only when the picture's ratio is 0.
                        if (item.type == 22021) {
                            item.checked = picture.getRatio() == 0;
                        }
                    }
                }
            }

            return tracker;
        } else if (stickerEditView.hasNoSelection()) {
            return apiResult.createContext();
        } else {
            AppContext2 items = apiResult.getLayerContext();

            for (AppContext2 item : items.items) {
                // 22007 is checked only when the view holds no stickers and foreground is false.
                if (item.type == 22007) {
                    item.checked = 0 == count && !foreground;
                }
            }

            return items;
        }
    }

    /**
     * Needs either a cached bitmap or a path. Only the first child, if any, becomes a cutout
     * layer.
     */
    public void addTemplateLayer(final TemplateLayer tracker, Map<String, MaterialInfo> infoMap,
                                 StickerEditView stickerEditView, TemplateItem fromItem) {
        if (null == tracker.bitmap && TextUtils.isEmpty(tracker.context.getPath())) {
            return;
        }

        registerTracker(tracker, infoMap);

        Matrix matrix = computeMatrix(tracker, stickerEditView, fromItem);
        RegistryCutoutLayer layer = createFromTracker(tracker, matrix, stickerEditView);
        if (null == layer) {
            return;
        }

        if (null != tracker.children) {
            addCutoutLayer(layer, tracker.children.get(0), stickerEditView, fromItem, infoMap);
        }

        copyTrackerInfo(layer, tracker);
    }

    /**
     * Maps a template layer's matrix onto the current background. viewRatio is background width
     * over template width. For example, a 1080-wide background and a 540-wide template give 2.
     */
    public final Matrix computeMatrix(TemplateLayer tracker, StickerEditView stickerEditView, TemplateItem fromItem) {
        Matrix preMatrix = stickerEditView.getImageMatrix();
        Bitmap backgroundBitmap = stickerEditView.getBackgroundBitmap();

        float viewRatio = backgroundBitmap.getWidth() * 1f / fromItem.size.width;

        Matrix matrix = new Matrix(tracker.matrix);
        if (fromItem.locked == 1) {
            float templateRatio = backgroundBitmap.getHeight() * 1f / fromItem.size.height;
            float aspectRatio = fromItem.size.width * 1f / fromItem.size.height;
            float dstAspectRatio = backgroundBitmap.getWidth() * 1f / backgroundBitmap.getHeight();

            // the template and the background differ in aspect ratio
            if (Math.abs(aspectRatio - dstAspectRatio) > .01) {
                float scaleFactor = (viewRatio + templateRatio) * 0.5f;
                float[] srcPoint = new float[2];
                float[] dstPoint = new float[2];

                // Type 6 discards its template matrix and covers the background: it is centred,
                // then scaled by the larger of the two ratios. For example, a 1000x500 background
                // and a 200x200 layer scale by max(5, 2.5)=5.
                if (tracker.type.type == 6) {
                    float scale = Math.max(backgroundBitmap.getWidth() * 1f / tracker.width,
                            backgroundBitmap.getHeight() * 1f / tracker.height);

                    matrix.reset();
                    matrix.postTranslate((backgroundBitmap.getWidth() - tracker.width) * .5f,
                            (backgroundBitmap.getHeight() - tracker.height) * .5f);
                    matrix.postScale(scale, scale, backgroundBitmap.getWidth() * .5f, backgroundBitmap.getHeight() * .5f);
                    matrix.postConcat(preMatrix);
                    return matrix;
                }

                // The layer's centre is mapped through its matrix so the averaged scale pivots on
                // where the layer sits. The translate then moves that centre by each axis's own
                // ratio.
                srcPoint[0] = tracker.width * .5f;
                srcPoint[1] = tracker.height * .5f;
                matrix.mapPoints(dstPoint, srcPoint);

                matrix.postScale(scaleFactor, scaleFactor, dstPoint[0], dstPoint[1]);
                matrix.postTranslate(dstPoint[0] * (viewRatio - 1f), dstPoint[1] * (templateRatio - 1f));
            } else {
                if (null != tracker.bitmap) {
                    // A cached bitmap whose size differs from the template size is scaled by
                    // template width over bitmap width as well.
                    viewRatio *= tracker.width * 1f / tracker.bitmap.getWidth();
                }
                matrix.postScale(viewRatio, viewRatio);
            }
        } else {
            if (null != tracker.bitmap) {
                viewRatio *= tracker.width * 1f / tracker.bitmap.getWidth();
            }
            matrix.postScale(viewRatio, viewRatio);
        }

        // The view's image matrix goes last, so the result is in view coordinates.
        matrix.postConcat(preMatrix);
        return matrix;
    }

    public void applyBackground(TemplateLayer tracker, Map<String, MaterialInfo> infoMap,
                                StickerEditView stickerEditView, TemplateItem fromItem) {
        if (TextUtils.isEmpty(tracker.context.getPath())) {
            return;
        }

        registerTracker(tracker, infoMap);
        // When the tracker type has no path of its own, it takes the context path, so later
        // lookups by that path find the file.
        if (TextUtils.isEmpty(tracker.type.path)) {
            tracker.type.path = tracker.context.getPath();
        }

        StickerPictureLayer layer = createBackgroundMask(tracker, fromItem, stickerEditView);
        if (null == layer) {
            return;
        }

        layer.setTransform(tracker.overlay);
        copyTrackerInfo(layer, tracker);
    }

    /**
     * When no matrix is given and the selected layer has the same type, the new layer is placed on
     * top of it, offset by 20 pixels on each axis. Otherwise it is added as a normal sticker.
     */
    public RegistryCutoutLayer createLayer(MaterialInfo context, Matrix matrix, StickerEditView stickerEditView, int type, int pos,
                                     boolean touch, Bitmap bitmap, boolean expose) {
        LayerSourceInfo tracker = new LayerSourceInfo();
        tracker.type = type;

        if (null != context) {
            tracker.path = context.getPath();
            tracker.name = context.getName();
        }

        RegistryCutoutLayer layer = new RegistryCutoutLayer(tracker, bitmap);
        layer.init();

        switch (type) {
            case 0:
                break;
            case 6:
                layer.setLayerType(3);
                break;
            case 3:
                layer.setLayerType(2);
                break;
            default:
                layer.setLayerType(1);
                break;
        }

        int layerId = resolveLayerId(type);

        if (null != matrix) {
            layer.setMatrix(matrix);
            stickerEditView.addLayerAt(layer, pos);
        } else {
            StickerRegistryLayer selected = stickerEditView.getHandingLayer();
            if (null != selected) {
                LayerSourceInfo source = selected.getTracker();
                if (null != source && source.type == type) {
                    // a copy of the same type lands slightly offset from the selected layer
                    Matrix x = new Matrix(selected.getMatrix());
                    x.postTranslate(20f, 20f);
                    layer.setMatrix(x);

                    stickerEditView.addTopLayer(layer);
                } else {
                    stickerEditView.addSticker(layer);
                }
            } else {
                stickerEditView.addSticker(layer);
            }
        }

        StickerLayerStyle style = createStyle(layer, layerId);
        // When expose is set, a record of the new layer and its style context is added to
        // apiResult's tracker.
        if (expose && null != style) {
            AppContext2 styleContext = style.getTracker();
            LayerRecord apiTracker = LayerRecord.create(apiResult.getTracker(), layer, styleContext, 1);
            this.apiResult.getTracker().addTracker(apiTracker);
        }

        return layer;
    }

    /**
     * Always returns null, whatever the argument.
     */
    public StickerRegistryLayer findLayerByStyle(Object unused) {
        return null;
    }

    /** Keeps the template layer's material under its path. */
    public void registerTracker(TemplateLayer tracker, Map<String, MaterialInfo> infoMap) {
        if (null != infoMap && null != tracker.context) {
            infoMap.put(tracker.context.getPath(), tracker.context);
        }
    }

    /** Keeps a copy of the template layer's tracker for the layer made from it. */
    public void copyTrackerInfo(StickerRegistryLayer layer, TemplateLayer tracker) {
        if (null == trackers) {
            trackers = new HashMap<>();
        }
        trackers.put(layer, tracker.type.apiResult());
    }

    /** The background picture of a template layer, placed on the background and styled; null without a bitmap. */
    public StickerPictureLayer createBackgroundMask(TemplateLayer tracker, TemplateItem fromItem, StickerEditView stickerEditView) {
        Bitmap bitmap = tracker.bitmap;
        if (null == bitmap) {
            bitmap = StickerRegistryLayer.decodeBitmap(tracker.context.getPath());
        }
        if (null == bitmap) {
            return null;
        }

        StickerPictureLayer picture = new StickerPictureLayer(bitmap);
        picture.tracker = tracker.type.apiResult();
        picture.setMatrix(computeMatrix(tracker, stickerEditView, fromItem));
        tracker.bitmap = null;
        stickerEditView.addLayerAt(picture, 0);
        registerStyle(picture, resolveLayerId(picture.tracker.type), false);
        return picture;
    }

    public void putPendingTracker(StickerRegistryLayer layer, LayerSourceInfo tracker) {
        if (null == pendingTrackers) {
            pendingTrackers = new HashMap<>();
        }
        pendingTrackers.put(layer, tracker);
    }

    public StickerLayerStyle getStyle(StickerRegistryLayer layer) {
        return null == layer ? null : adStyles.get(layer);
    }
}
