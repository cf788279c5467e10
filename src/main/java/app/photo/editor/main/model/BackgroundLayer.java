package app.photo.editor.main.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.photo.editor.main.store.resource.item.material.Material;
import app.sticker.layer.EditRendererBean;

/**
 * The background of a template config (its "background" entry): the editor's background kind,
 * its config type code ("1" a store material, "2" a material by id, "3" a local picture), its
 * picture, placement, renderer settings and mask layers.
 */
public class BackgroundLayer {
    public int type;
    public String typeCode = "0";
    public String path;
    public Material material;
    public Matrix imageMatrix;
    public Bitmap backgroundBitmap;
    public int width;
    public int height;
    public EditRendererBean rendererBean;
    public List<StickerItem> maskItems;

    /** The material's id, or a fixed id of the kind when the background has no material. */
    public String getId() {
        if (material != null) {
            return material.getId();
        }
        return "3".equals(typeCode) ? "local_gallery" : "transparent_bg";
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", getId());
            json.put("type", typeCode);
            json.put("bg_type", type);
            json.put("width", width);
            json.put("height", height);
            if (material != null && !TextUtils.isEmpty(material.getUrl())) {
                json.put("url", material.getUrl());
            } else if (backgroundBitmap != null) {
                json.put("name", "background.webp");
            } else if (!TextUtils.isEmpty(path)) {
                json.put("name", new java.io.File(path).getName());
            }
            if (maskItems != null) {
                Matrix invert = new Matrix();
                if (imageMatrix != null) {
                    imageMatrix.invert(invert);
                }
                JSONArray masks = new JSONArray();
                for (int i = 0; i < maskItems.size(); i++) {
                    masks.put(maskItems.get(i).toJson(i, invert));
                }
                json.put("masks", masks);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** The background of a config's "background" entry; its file names are resolved under basePath. */
    public static BackgroundLayer fromJson(JSONObject json, String basePath) {
        if (json == null) {
            return null;
        }
        BackgroundLayer bg = new BackgroundLayer();
        bg.typeCode = json.optString("type", "0");
        bg.type = json.optInt("bg_type");
        bg.width = json.optInt("width");
        bg.height = json.optInt("height");
        String name = json.optString("name");
        bg.path = TextUtils.isEmpty(name) ? "" : basePath + "/" + name;
        String id = json.optString("id");
        String url = json.optString("url");
        // Only a store background ("1") or one with an id or url has a material; others keep the fixed ids of getId.
        if ("1".equals(bg.typeCode) || !TextUtils.isEmpty(url)
                || !(TextUtils.isEmpty(id) || "local_gallery".equals(id) || "transparent_bg".equals(id))) {
            bg.material = new Material(id, 0, "", 0, "", "", "", url, url, false, bg.path,
                    StickerItem.createLayer(0), json.optInt("price"), 0, null, 0);
        }
        JSONArray masks = json.optJSONArray("masks");
        if (masks != null) {
            bg.maskItems = new ArrayList<>();
            for (int i = 0; i < masks.length(); i++) {
                StickerItem mask = StickerItem.fromJson(masks.optJSONObject(i), basePath);
                if (mask != null) {
                    bg.maskItems.add(mask);
                }
            }
        }
        return bg;
    }
}
