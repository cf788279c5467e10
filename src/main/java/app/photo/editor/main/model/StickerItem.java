package app.photo.editor.main.model;

import android.graphics.Matrix;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.preview.EditorLayerElement;
import app.photo.editor.main.store.resource.item.material.LayerSupplier;
import app.photo.editor.main.store.resource.item.material.Material;

/**
 * One foreground layer of a template config (the config's "foreground" entries): its store
 * material, its layer element, its picture and its place on the background.
 */
public class StickerItem {
    public int type;
    public String key;
    public String pictureUrl;
    public String pictureName;
    public Material material;
    public EditorLayerElement info;
    public Matrix matrix;
    public List<LayerMaterial> materials;
    public List<StickerItem> children;

    /** The layer kind of a config sticker type (the saved sticker's toLayer). */
    public static LayerSupplier createLayer(int type) {
        return app.model.edit.StickerItem.toLayer(type);
    }

    /**
     * The sticker type of a material by its path: 0 (a store sticker, looked up by id) without a
     * path, 6 (a picture resolved from its url) for a web address, 4 (a local picture) otherwise.
     */
    public static int resolveType(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return path.startsWith("http") ? 6 : 4;
    }

    /** The entry of a config's "foreground" array; its file name is resolved under basePath. */
    public static StickerItem fromJson(JSONObject json, String basePath) {
        if (json == null) {
            return null;
        }
        StickerItem item = new StickerItem();
        item.type = json.optInt("sticker_type");
        item.key = json.optString("key");
        String name = json.optString("name");
        String path = TextUtils.isEmpty(name) ? "" : basePath + "/" + name;
        String url = json.optString("url");
        item.pictureName = name;
        item.pictureUrl = TextUtils.isEmpty(url) ? path : url;
        item.material = new Material(json.optString("id"), 0, "", json.optInt("one_classify_id"), "", "", "", url, url,
                false, path, createLayer(item.type), json.optInt("price"), 0, null, 0);
        item.matrix = app.model.edit.StickerItem.toMatrix(json.optJSONArray("matrix"));
        item.info = new EditorLayerElement();
        item.info.type = item.type;
        item.info.path = path;
        item.info.id = item.material.getId();
        return item;
    }

    /** The config entry of this sticker at index, its matrix followed by transform. */
    public JSONObject toJson(int index, Matrix transform) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", material.getId());
            json.put("sticker_type", type);
            json.put("key", key);
            if (!TextUtils.isEmpty(material.getUrl())) {
                json.put("url", material.getUrl());
                json.put("price", material.getPrice());
                json.put("one_classify_id", material.getType());
            } else {
                pictureName = "sticker_" + index + ".webp";
                json.put("name", pictureName);
            }
            Matrix src = new Matrix(matrix);
            src.postConcat(transform);
            json.put("matrix", app.model.edit.StickerItem.toJsonArray(src));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
