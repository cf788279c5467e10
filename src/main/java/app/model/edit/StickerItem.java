/*
 * Holds one sticker layer of a saved edit and converts it to and from a JSON object. fromJson
 * reads the numeric sticker_type, maps it to a MaterialStickerKind through toLayer, and builds the
 * sticker record and a SavedStickerLayerState holding lock, flip, adjust, blend, text, overlay,
 * filter and blur settings, recursing into masks. toJson goes the other way: it writes the kind
 * back through toStickerType and picks which of url, name or text to write from the raw type kept
 * in info.type. It writes the matrix combined with a caller's transform. toMatrix, toJsonArray and
 * toFilters are shared helpers for the nine-value matrix and the filter list.
 */
package app.model.edit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.photo.base.edit.layer.bounds.LayerOutBounds;
import app.blend.settings.LayerBlendSettings;
import app.shadow.model.ShadowParams;
import app.blend.settings.PickerValues;
import app.photo.base.edit.state.SavedStickerLayerState;
import sdk.internal.data.net.api.model.ImageAdjustParams;
import app.text.core.model.style.bean.TextItem;
import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind;

public class StickerItem {
    /**
     * json 格式
     * [
     *   {
     *   "width":300,
     *   "height":300,
     *   "matrix":[]//9个元素
     *   "name":"sticker_0.webp"
     *   "sticker_type",//贴纸类型
     *   "one_classify_id":10,
     *   "masks":[{"width"...}]元素结构如上
     *   }
     *   ...
     * ]
     */
    public String name;
    public Bitmap bitmap;
    /** The name its bitmap is saved under in a template, the stickers grouped under it, and its kind. */
    public String fileName;
    public List<StickerItem> children;
    public State state = new State();

    /** The sticker's kind: 1 for a VIP sticker. */
    public static class State {
        public int type;
    }
    /**
     * Sticker size, read from and written back under the width and height keys; missing keys read
     * as 0.
     */
    public int width;
    public int height;
    /**
     * Restored by toMatrix, so it is null when the saved array is absent or does not hold exactly
     * nine values; toJson copies it before applying the caller's transform, so this field is left
     * unchanged by saving.
     */
    public Matrix matrix;//变换矩阵，仿射变换
    /**
     * Parsed by toFilters; when non-empty, fromJson also stores its first entry as info.filter,
     * and toJson writes the whole list only when it has at least one entry.
     */
    public List<FilterBean> filters;
    public SavedStickerLayerState info;
    /**
     * Set when flip_h equals 1 and copied into info.flipH during loading.
     */
    public boolean flipH;
    /**
     * Read from mask_mode on load; toJson writes it back only when the sticker kind converts to
     * type 7.
     */
    public int maskMode;//蒙版模式
    public int layerMenuIndex;//图层菜单索引
    /**
     * Built in fromJson from the id, classify id, url and local path; toJson reads its id, kind,
     * download url and price, so it must be set before saving.
     */
    public app.core.face.resource.material.entity.EventTracker.sticker.AppContext2 sticker;
    /**
     * Parsed recursively with the same resource path; entries that are not objects or throw while
     * parsing are dropped, so the list can be shorter than the saved array.
     */
    public List<StickerItem> masks;

    /**
     * Builds a Matrix from a nine-entry array in the order Matrix.setValues expects, returning
     * null for null input or any other length; entries that are not numbers become NaN through
     * optDouble.
     */
    public static Matrix toMatrix(JSONArray mx) {
        if (mx == null || mx.length() != 9) {
            return null;
        }

        float[] values = new float[9];
        Matrix matrix = new Matrix();
        for (int i = 0; i < 9; i++) {
            values[i] = (float) mx.optDouble(i);
        }
        matrix.setValues(values);
        return matrix;
    }

    /**
     * Maps a kind back to the numeric sticker_type used in JSON; any kind not listed, such as
     * NORMAL, gives 0. This inverts toLayer, except that both 4 and 5 load as LOCAL and LOCAL
     * always saves as 4.
     */
    public static int toStickerType(MaterialStickerKind type) {
        int stickerType = 0;
        switch (type) {
            case STATUS:
                stickerType = 2;
                break;
            case CUTOUT_FOREGROUND:
                stickerType = 1;
                break;
            case TEXT:
                stickerType = 3;
                break;
            case LOCAL:
                stickerType = 4;
                break;
            case EFFECTS:
                stickerType = 6;
                break;
            case MASK:
                stickerType = 7;
                break;
        }
        return stickerType;
    }

    /**
     * Builds a sticker from one saved layer object, with resPath the folder holding its local
     * files, and returns null for null input. Absent keys fall back to the optXxx defaults, so
     * missing numbers read as 0 and missing strings as empty.
     */
    public static StickerItem fromJson(JSONObject obj, String resPath) {
        if (obj == null) {
            return null;
        }

        StickerItem item;
        JSONArray array;
        JSONObject adjustObj;
        JSONObject blendObj;
        JSONObject txtObj;
        if (obj != null) {
            item = new StickerItem();
            item.width = obj.optInt("width");
            item.height = obj.optInt("height");
            item.matrix = toMatrix(obj.optJSONArray("matrix"));
            item.flipH = obj.optInt("flip_h") == 1;
            item.maskMode = obj.optInt("mask_mode");
            item.layerMenuIndex = obj.optInt("layer_menu_index");
            String id = obj.optString("id");
            int stickerType = obj.optInt("sticker_type");
            // The raw number is also stored in info.type, which toJson switches on to choose what
            // to write.
            MaterialStickerKind type = toLayer(stickerType);
            int classifyId = 0;
            String url = "";
            String netUrl = "";
            String path = "";
            item.name = obj.optString("name");//这个像文件名
            // A local path is only built when a name is given; for example, resPath tpl and name
            // sticker_3.webp give tpl/sticker_3.webp.
            if (!TextUtils.isEmpty(item.name)) {//这个是文件路径拼凑的
                path = resPath + "/" + obj.optString("name");
            }
            int price = 0;
            // Only types 0 and 2 carry a classify id, a price and a network url. Type 6 keeps only
            // the url, and type 7 uses its url when present and otherwise falls back to the local
            // file given by name.
            switch (stickerType) {
                case 0:
                case 2:
                    classifyId = obj.optInt("one_classify_id");
                    url = obj.optString("url");
                    netUrl = obj.optString("url");
                    price = obj.optInt("price");
                    break;
                case 6:
                    url = obj.optString("url");
                    break;
                case 7:
                    url = obj.optString("url");
                    if (TextUtils.isEmpty(url)) {//没有url时使用本地文件
                        path = resPath + "/" + obj.optString("name");
                    }
                    break;
            }

            app.core.face.resource.material.entity.EventTracker.sticker.AppContext2 sticker = new app.core.face.resource.material.entity.EventTracker.sticker.AppContext2(id, 0, "", classifyId, "", "", "", url, netUrl, false, path, type,
                    price, 0, null, 0);
            item.sticker = sticker;

            SavedStickerLayerState info = new SavedStickerLayerState();
            item.info = info;
            info.valid = true;
            info.flipH = item.flipH;

            info.flag = obj.optInt("flag", 0);
            info.type = stickerType;//保存贴纸原始类型
            info.path = path;
            info.id = id;
            // lock and flip_h are stored as 1 or 0; any other number reads as false.
            info.locked = obj.optInt("lock") == 1;

            adjustObj = obj.optJSONObject("adjust");
            if (adjustObj != null) {
                ImageAdjustParams adjust = new ImageAdjustParams();
                adjust.fromJson(adjustObj);
                info.adjust = adjust;
            }

            array = obj.optJSONArray("outRect");
            // The four entries are left, top, right and bottom, the same order toJson writes;
            // missing entries become 0.
            if (array != null) {
                info.outRect = new LayerOutBounds();
                info.outRect.rect = new Rect(array.optInt(0), array.optInt(1), array.optInt(2), array.optInt(3));
            }

            blendObj = obj.optJSONObject("blend");
            if (blendObj != null) {
                PickerValues blend = new PickerValues();
                info.blend = blend;
                blend.brightness = (float) blendObj.optDouble("brightness");
                blend.edge = blendObj.optInt("edge");
                blend.tone = (float) blendObj.optDouble("tone");
            }

            txtObj = obj.optJSONObject("text");
            if (txtObj != null) {
                String txt = txtObj.optString("text");
                int color = txtObj.optInt("color");
                boolean bg = txtObj.optBoolean("has_bg");
                int font = txtObj.optInt("font_id");
                TextItem text = new TextItem(txt, color, bg, font);
                info.text = text;
            }

            JSONObject overlayObj = obj.optJSONObject("overlay");
            if (overlayObj != null) {
                LayerBlendSettings overlay = new LayerBlendSettings();
                info.overlay = overlay;
                overlay.blendIndex = overlayObj.optInt("type");
                overlay.opacity = overlayObj.optInt("process");
                overlay.flag = overlayObj.optInt("xmode");
                // An xmode of 0, including a missing key, marks an index that is converted with
                // toPorterDuffOrdinal and then flagged 1. toJson saves the flag as xmode, so a
                // reloaded layer with xmode 1 is not converted a second time.
                if (overlay.flag == 0) {
                    overlay.flag = 1;
                    overlay.blendIndex = LayerBlendSettings.toPorterDuffOrdinal(overlay.blendIndex);
                }
            }

            JSONArray filtersArray = obj.optJSONArray("filters");
            if (filtersArray != null) {
                item.filters = toFilters(filtersArray);

                // Only the first filter goes into the state; the full list stays on item.filters.
                if (item.filters != null && item.filters.size() > 0) {
                    info.filter = item.filters.get(0);
                }
            }

            JSONObject blurObj = obj.optJSONObject("blur");
            if (blurObj != null) {
                info.blur = ShadowParams.parse(blurObj);
            }

            array = obj.optJSONArray("masks");
            if (array != null) {
                List<StickerItem> list = new ArrayList<>();
                // Each mask is itself a full sticker object and may hold masks of its own.
                for (int i = 0; i < array.length(); i++) {
                    try {
                        StickerItem masked = StickerItem.fromJson(array.optJSONObject(i), resPath);
                        if (masked != null) {
                            list.add(masked);
                        }
                    } catch (Exception e) {
                    }
                }
                item.masks = list;
            }
        } else {
            item = null;
        }
        return item;
    }

    /**
     * Reads id, type and process from each object entry. A missing or non-numeric process makes
     * getDouble throw, and the value falls back to 0.5. A non-object entry makes the reads fail on
     * null and is skipped by the outer catch, so the result may be shorter than the array but is
     * never null for non-null input.
     */
    public static List<FilterBean> toFilters(JSONArray array) {
        if (array == null) {
            return null;
        }
        final String processKey = "process";
        List<FilterBean> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject item = array.optJSONObject(i);
                FilterBean filter = new FilterBean();
                try {
                    filter.process = (float) item.getDouble(processKey);
                } catch (Exception e) {
                    filter.process = 0.5f;
                }
                filter.type = item.optInt("type");
                filter.id = item.optInt("id");
                filters.add(filter);
            } catch (Exception e) {
            }
        }

        return filters;
    }

    /**
     * Writes the nine values from Matrix.getValues in order, the inverse of toMatrix.
     * JSONArray.put rejects NaN and infinite values, so a matrix holding one yields null instead
     * of an array.
     */
    public static JSONArray toJsonArray(Matrix matrix) {
        if (matrix == null) {
            return null;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < values.length; i++) {
                array.put(values[i]);
            }
            return array;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a saved sticker_type to its kind; 4 and 5 both give LOCAL, and any unlisted number,
     * including 0, gives NORMAL.
     */
    public static MaterialStickerKind toLayer(int style) {
        MaterialStickerKind type = MaterialStickerKind.NORMAL;
        switch (style) {
            case 1:
                type = MaterialStickerKind.CUTOUT_FOREGROUND;
                break;
            case 2:
                type = MaterialStickerKind.STATUS;
                break;
            case 3:
                type = MaterialStickerKind.TEXT;
                break;
            case 4:
            case 5:
                type = MaterialStickerKind.LOCAL;
                break;
            case 6:
                type = MaterialStickerKind.EFFECTS;
                break;
            case 7:
                type = MaterialStickerKind.MASK;
                break;
        }
        return type;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Serialises this sticker. index is its position among the saved layers and is used to name
     * local files, and transform is post-concatenated onto the matrix. sticker, info and matrix
     * must be set. A JSONException stops writing, and the partly filled object is still returned.
     */
    public JSONObject toJson(int index, Matrix transform) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", sticker.getId());
            int stickerType = toStickerType(sticker.getStickerType());
            if (stickerType == 7) {
                obj.put("mask_mode", maskMode);//蒙版模式
            }
            obj.put("layer_menu_index", layerMenuIndex);
            obj.put("sticker_type", stickerType);
            obj.put("flag", info.flag);
            obj.put("width", width);
            obj.put("height", height);
            if (info.outRect != null && info.outRect.rect != null) {
                Rect rect = info.outRect.rect;
                JSONArray array = new JSONArray();
                array.put(rect.left);
                array.put(rect.top);
                array.put(rect.right);
                array.put(rect.bottom);
                obj.put("outRect", array);
            }

            // Branches on the raw type kept in info.type rather than on the kind, so a layer
            // loaded as 5 still writes a file name here even though sticker_type above is written
            // as 4.
            switch (info.type) {
                case 0:
                case 2:
                    obj.put("one_classify_id", sticker.getType());
                    obj.put("url", sticker.getDownloadUrl());
                    obj.put("price", sticker.getPrice());
                    break;

                case 3:
                    if (info.text != null) {
                        JSONObject obj1 = new JSONObject();
                        obj1.put("text", info.text.text());
                        obj1.put("color", info.text.color());
                        obj1.put("has_bg", info.text.hasBg());
                        obj1.put("font_id", info.text.fontId());
                        obj.put("text", obj1);
                    }
                    break;
                case 1:
                case 4:
                case 5:
                    // The name field itself is reassigned, so after the call it holds the file
                    // name this entry points to; for example, index 3 gives sticker_3.webp.
                    name = "sticker_" + index + ".webp";
                    obj.put("name", name);
                    break;
                case 6:
                    if (sticker != null) {
                        obj.put("url", sticker.getDownloadUrl());
                    }
                    break;
                case 7:
                    // A mask with a download url is saved by url; otherwise it is saved as a local
                    // file named from the index, such as mask_201.webp.
                    if (sticker != null && !TextUtils.isEmpty(sticker.getDownloadUrl())) {
                        obj.put("url", sticker.getDownloadUrl());
                    } else {
                        name = "mask_" + index + ".webp";
                        obj.put("name", name);
                    }
                    break;
                default:
                    obj.put("name", name);
                    break;
            }

            // The matrix is copied first so that postConcat does not change this layer's matrix;
            // the saved matrix applies the layer's own transform and then the given one.
            Matrix src = new Matrix(matrix);
            src.postConcat(transform);

            obj.put("matrix", toJsonArray(src));
            obj.put("lock", info.locked ? 1 : 0);
            // The flip is saved from info.flipH, which loading sets along with item.flipH.
            obj.put("flip_h", info.flipH ? 1 : 0);

            JSONArray filters = new JSONArray();
            if (this.filters != null && this.filters.size() > 0) {
                for (FilterBean filter : this.filters) {
                    JSONObject item = new JSONObject();
                    item.put("id", filter.id);
                    item.put("process", filter.process);
                    item.put("type", filter.type);
                    filters.put(item);
                }
                obj.put("filters", filters);
            }

            if (info.adjust != null) {
                JSONObject item = new JSONObject();
                item.put("brightness", info.adjust.brightness);
                item.put("contrast", info.adjust.contrast);
                item.put("saturation", info.adjust.saturation);
                item.put("temperature", info.adjust.vibrance);
                item.put("sharpen", info.adjust.sharpen);
                item.put("shadows", info.adjust.shadows);
                item.put("hue", info.adjust.hue);
                item.put("highlights", info.adjust.highlights);
                obj.put("adjust", item);
            }

            if (info.blend != null) {
                JSONObject item = new JSONObject();
                item.put("brightness", info.blend.brightness);
                item.put("edge", info.blend.edge);
                item.put("tone", info.blend.tone);

                obj.put("blend", item);
            }

            if (info.overlay != null) {
                JSONObject item = new JSONObject();
                item.put("xmode", info.overlay.flag);
                item.put("process", info.overlay.opacity);
                item.put("type", info.overlay.blendIndex);

                obj.put("overlay", item);
            }

            if (info.blur != null) {
                obj.put("blur", info.blur.toJson());
            }

            if (masks != null) {
                // Masks are numbered from index times 100, and the counter is raised before use,
                // so the masks of layer 2 get 201, 202 and so on, keeping their file names apart
                // from top-level layers. Nested masks repeat this, giving 20101 for the first mask
                // of mask 201, and each receives the same transform.
                int extract_index = index * 100;
                JSONArray array = new JSONArray();
                for (StickerItem item : masks) {
                    ++extract_index;
                    array.put(item.toJson(extract_index, transform));
                }
                obj.put("masks", array);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return obj;
    }

    /** On the cutout edit page: the sticker's data, its source and its mask picture. */
    public app.data.StickerData type;
    public app.data.StickerData source;
    public Bitmap maskBitmap;
}
