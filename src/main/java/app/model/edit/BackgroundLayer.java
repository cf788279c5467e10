/*
 * Holds one edited image's background: its kind as a type string ("0", "1" or "3"), its file path
 * or material sticker, size, transform, filters, colour adjustments, masks and blur. parse builds
 * an instance from a template node and resolves file names against the box directory. toJson
 * writes the same keys back, using getId and getPath to pick values by type. When a bitmap exists
 * but no name is set, toJson also assigns a default name, so later saves reuse that name.
 */
package app.model.edit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.shadow.model.ShadowParams;
import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind;
import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/**
 * 背景图片
 */

public class BackgroundLayer {
	public String type = "0";
	public int flag = 0;
	public boolean selected = false;
	/**
	 * 模板背景ID
	 * 或本地背景地址
	 */
	public String path;
	public String name;
	/**
	 * 背景图
	 */
	public Bitmap bitmap;
	/** The name its bitmap is saved under in a template, and the stickers laid on it. */
	public String fileName;
	public List<StickerItem> layerStickers;
	public int width;
	public int height;
	/**
	 * 背景调整
	 */
	public Matrix matrix;
	/**
	 * 背景滤镜
	 */
	public List<FilterBean> filters;
	public AppContext2 sticker;
	/**
	 * 选中滤镜
	 */
	public FilterBean filter;
	/**
	 * 调节
	 */
	public sdk.internal.data.net.api.model.ImageAdjustParams adjust;
	public List<StickerItem> masks;
	public ShadowParams blur;

	public BackgroundLayer() {
	}

	public BackgroundLayer(String type, String path) {
		this.type = type;
		this.path = path;
	}

	public BackgroundLayer(String type, AppContext2 sticker) {
		this.type = type;
		this.sticker = sticker;
		if (type == "3") {
			path = sticker.getId();
		}
	}

	/**
	 * Returns null for a null node. Missing keys fall back to optString's empty string and
	 * optInt's zero, so an unknown type leaves both path and sticker unset and getPath then
	 * returns null.
	 */
	public static BackgroundLayer parse(JSONObject json, String boxPath) {
		if (json == null) {
			return null;
		}
		BackgroundLayer bg = new BackgroundLayer();
		bg.type = json.optString("type");
		bg.flag = json.optInt("flag", 0);
		bg.name = json.optString("name");
		switch (bg.type) {
			case "1":
				String id = json.optString("id");
				int typeParam = 0;
				// This branch only runs for type "1", so the check always holds and typeParam is
				// always 800000 for a parsed material background.
				if ("1".equals(bg.type)) {
					typeParam = 800000;
				}
				String url = json.optString("url");
				String thumb = json.optString("url");
				// Path is built only when name is non-empty: boxPath "/t/box" with name "bg.webp"
				// gives "/t/box/bg.webp", which becomes the sticker's local path; otherwise the
				// sticker gets "".
				if (!TextUtils.isEmpty(bg.name)) {
					bg.path = boxPath + "/" + bg.name;
				}
				String path = TextUtils.isEmpty(bg.path) ? "" : bg.path;
				MaterialStickerKind layer = MaterialStickerKind.NORMAL;
				int price = json.optInt("price");
				bg.sticker = new AppContext2(id, 0, "", typeParam, "", "", "", url, thumb, false, path, layer, price, 0, null, 0);
				break;
			case "0":
			case "3":
				// Here path is built even when name is empty, giving boxPath followed by "/".
				bg.path = boxPath + "/" + json.optString("name");
				break;
		}
		bg.width = json.optInt("width");
		bg.height = json.optInt("height");
		JSONArray filterArray = json.optJSONArray("filters");
		if (filterArray != null) {
			bg.filters = StickerItem.toFilters(filterArray);
			// Only the first parsed filter becomes the selected one; an empty list leaves filter
			// null.
			if (bg.filters != null && bg.filters.size() > 0) {
				bg.filter = bg.filters.get(0);
			}
		}
		JSONObject adjustObj = json.optJSONObject("adjust");
		if (adjustObj != null) {
			sdk.internal.data.net.api.model.ImageAdjustParams color = new sdk.internal.data.net.api.model.ImageAdjustParams();
			color.fromJson(adjustObj);
			bg.adjust = color;
		}
		JSONArray maskArray = json.optJSONArray("masks");
		if (maskArray != null) {
			List<StickerItem> mList = new ArrayList<>();
			// A mask entry that throws or parses to null is skipped, so masks keeps only the
			// entries that parsed and may be empty.
			for (int i = 0; i < maskArray.length(); i++) {
				try {
					StickerItem mask = StickerItem.fromJson(maskArray.optJSONObject(i), boxPath);
					if (mask != null) {
						mList.add(mask);
					}
				} catch (Exception e) {

				}
			}
			bg.masks = mList;
		}
		JSONObject blurObj = json.optJSONObject("blur");
		if (blurObj != null) {
			bg.blur = ShadowParams.parse(blurObj);
		}
		return bg;
	}

	@NonNull
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Type "1" backgrounds are located by sticker id rather than path; any other type, or type "1"
	 * without a sticker, yields null.
	 */
	public String getPath() {
		switch (type) {
			case "1":
				if (sticker != null) {
					return sticker.getId();
				}
				break;
			case "0":
			case "3":
				return path;
		}
		return null;
	}

	/**
	 * A sticker's id takes precedence over type; without a sticker, "1" maps to "0", "3" to
	 * "local_gallery" and every other type to "transparent_bg".
	 */
	public String getId() {
		if (sticker != null) {
			return sticker.getId();
		} else {
			switch (type) {
				case "1":
					return "0";
				case "3":
					return "local_gallery";
				default:
					return "transparent_bg";
			}
		}
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", getId());
			json.put("type", type);
			json.put("flag", flag);
			json.put("width", width);
			json.put("height", height);
			switch (type) {
				case "1":
					// For type "1" the sticker must be set, since its download URL and price are
					// read directly.
					json.put("url", sticker.getDownloadUrl());
					json.put("price", sticker.getPrice());
					if (!TextUtils.isEmpty(name)) {
						json.put("name", name);
					}
					break;
				case "0":
				case "3":
					if (!TextUtils.isEmpty(name)) {
						json.put("name", name);
					} else if (bitmap != null) {
						// Storing the default name on the field means later calls write the same
						// name.
						name = "background.webp";
						json.put("name", name);
					}
					break;
			}
			// Only the selected filter is written, as a one-element array even when filters holds
			// more, and parse restores it as both the first entry and the selection.
			if (filter != null) {
				JSONArray filterArray = new JSONArray();
				JSONObject obj = new JSONObject();
				obj.put("id", filter.id);
				obj.put("process", filter.process);
				obj.put("type", filter.type);
				filterArray.put(obj);
				json.put("filters", filterArray);
			}
			// Masks are written through the inverse of matrix, so matrix must be non-null whenever
			// masks is; index records each mask's list position.
			if (masks != null) {
				int index = 0;
				Matrix mInvert = new Matrix();
				matrix.invert(mInvert);
				JSONArray maskArray = new JSONArray();
				for (StickerItem event : masks) {
					maskArray.put(event.toJson(index, mInvert));
					index++;
				}
				json.put("masks", maskArray);
			}
			if (adjust != null) {
				JSONObject adjustObj = new JSONObject();
				adjustObj.put("brightness", adjust.brightness);
				adjustObj.put("contrast", adjust.contrast);
				adjustObj.put("saturation", adjust.saturation);
				// The vibrance value is stored under the "temperature" key.
				adjustObj.put("temperature", adjust.vibrance);
				adjustObj.put("sharpen", adjust.sharpen);
				adjustObj.put("shadows", adjust.shadows);
				adjustObj.put("hue", adjust.hue);
				adjustObj.put("highlights", adjust.highlights);
				json.put("adjust", adjustObj);
			}
			if (blur != null) {
				json.put("blur", blur.toJson());
			}
		} catch (JSONException e) {
		}
		return json;
	}

	/** Whether the background element is shown (the template-node steps copy it onto the element's enabled). */
	public boolean source = true;

	/** The background's key: its id (see getId). */
	public String getKey() {
		return getId();
	}

	// The guide a background carries onto the cutout page's background element.
	public String hintText;
	public String guideAnimation;
	public boolean blurryVisible;

	/** Takes the saved params of the background: its transform, filters and adjustments. */
	public void applyParams(BackgroundLayer params) {
		// The matrix is copied, so later edits here do not alter params' matrix. Filter, filters
		// and adjust are shared references, and a null matrix in params keeps the current one.
		if (params == null) {
			return;
		}
		if (params.matrix != null) {
			matrix = new Matrix(params.matrix);
		}
		filter = params.filter;
		filters = params.filters;
		adjust = params.adjust;
	}
	/** The saved state of the background this one replaces. */
	public app.edit.history.HistoryStore.Entry.Snapshot appContext;
}
