/*
 * Saves and restores background editor templates as JSON, and unpacks template archives.
 * buildConfig and buildLatestConfig read the background and layer state from a StickerEditView and
 * turn every layer into a StickerItem through convertLayer. They then write a JSON text with a
 * version, a mode, an ids list and a data block. unzipAsync unpacks an archive next to itself off
 * the UI thread and passes the folder to a callback. load reads config.json from that folder,
 * rejects what isUnsupported refuses, and rebuilds the config. resolveMaterials then points the
 * materials at their local downloaded files.
 */
package app.sticker.background.config;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.bramerel.edit.free.CameraApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.widget.StickerEditView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.editor.material.net.editor.BaseResp;
import app.data.editor.material.net.editor.DownloadedStickerLocator;
import app.core.module.util.ToastUtil;
import app.photo.editor.main.model.BackgroundLayer;
import app.photo.editor.main.model.LayerMaterial;
import app.photo.editor.main.model.StickerItem;
import app.photo.editor.main.widget.layer.TemplateLayerGroup;
import app.photo.editor.main.widget.layer.TemplateCanvasLayer;
import app.ads.camera.module.sticker.layer.PictureLayer;
import app.sticker.layer.StickerView;
import app.camera.preview.EditorLayerElement;
import app.spiral.cache.SpiralDataManager;
import app.photo.editor.main.store.resource.item.material.LayerSupplier;
import app.photo.editor.main.store.resource.item.material.Material;

public class BackgroundConfigs {
    /**
     * Receives the folder the archive was unpacked into, on the UI thread.
     */
    public interface Callback {
        void onResult(String basePath);
    }

    /**
     * Extracts every entry of zipFile under destDirPath, creating folders as needed, and throws
     * before writing any entry whose resolved path falls outside the target folder.
     */
    public static void unzip(File zipFile, String destDirPath) throws IOException {
        File destDir = new File(destDirPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        try {
            for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String fileName = entry.getName();
                // The doubled slash is harmless, since File collapses repeated separators when it
                // builds its path.
                String path = destDirPath + "//" + fileName;
                // Each asterisk in an entry name becomes a folder separator before the containment
                // check, so the check sees the same path that is written.
                path = path.replaceAll("\\*", "/");
                File file = new File(path);
                if (!isInsideDir(destDir, file)) {
                    throw new IOException("Zip entry outside of target directory: " + fileName);
                }
                //文件路径
                String destPath = path.substring(0, path.lastIndexOf('/'));
                File fileDir = new File(destPath);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // This is true only for directory entries whose folder the previous step just
                // made, so such entries are skipped instead of being opened as files.
                if (file.isDirectory()) {
                    continue;
                }
                InputStream fis = zip.getInputStream(entry);
                OutputStream fos = new FileOutputStream(path);
                int len;
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, which ends the copy. Each pass writes only the
                // len bytes actually read.
                while ((len = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                fis.close();
                fos.close();
            }
        } finally {
            zip.close();
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. The separator is
     * appended so that a sibling such as /data/ab is not accepted under /data/a.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * Turns an editor layer into a StickerItem for saving. A layer whose item key is not in map
     * gets an empty placeholder Material built from its layer type, and keeps its picture url, or
     * its file path when it is not a PictureLayer, so it can be restored without a store material.
     */
    public static StickerItem convertLayer(final TemplateCanvasLayer layer, Map<String, Material> map) {
        // layer2 is an alias of layer. Both names are used below for the same object.
        TemplateCanvasLayer layer2 = layer;
        EditorLayerElement item = layer2.getItem();
        Material material = map.get(item.key);
        if (material == null) {
            int type = item.layerType;
            StickerItem item2 = new StickerItem();
            item2.type = item.getType();
            if (layer2 instanceof PictureLayer) {
                PictureLayer picture = (PictureLayer) layer2;
                item2.pictureUrl = picture.getUrl();
                item2.pictureName = picture.getName();
            } else {
                item2.pictureUrl = layer2.getFilePath();
            }
            // The placeholder's layer supplier comes from item.layerType, while item2.type uses
            // item.getType().
            LayerSupplier suppier = StickerItem.createLayer(type);
            item2.material = new Material("", 0, "", 0, "", "", "", "", "", false, "", suppier, 0, 0, null, 0);
            item2.key = layer2.getKey();
            item2.info = layer.getInfo();
            // The matrix is copied, so later moves of the live layer do not change the saved item.
            item2.matrix = new Matrix(layer.getMatrix());
            // The layer's single LayerMaterial is wrapped in a one-element list. When it is null,
            // materials stays unset.
            if (item.material != null) {
                item2.materials = new ArrayList<LayerMaterial>() {
                    {
                        add(item.material);
                    }
                };
            }
            // A group layer contributes only its picture as a child, converted recursively with
            // the same map. So children holds at most one item.
            if (layer2 instanceof TemplateLayerGroup) {
                PictureLayer pic = ((TemplateLayerGroup) layer2).getPicture();
                if (pic != null) {
                    item2.children = new ArrayList<>();
                    item2.children.add(convertLayer(pic, map));
                }
            }
            return item2;
        }
        // A layer whose key is in map keeps the store material and gets no picture url or name.
        StickerItem item22 = new StickerItem();
        item22.type = item.getType();
        item22.material = material;
        item22.matrix = new Matrix(layer.getMatrix());
        if (item.material != null) {
            item22.materials = new ArrayList<LayerMaterial>() {
                {
                    add(item.material);
                }
            };
        }
        item22.key = layer2.getKey();
        item22.info = layer.getInfo();
        if (layer2 instanceof TemplateLayerGroup) {
            PictureLayer pic = ((TemplateLayerGroup) layer2).getPicture();
            if (pic != null) {
                item22.children = new ArrayList<>();
                item22.children.add(convertLayer(pic, map));
            }
        }
        return item22;
    }

    /**
     * Rewrites material paths to the local copies found by DownloadedStickerLocator or
     * SpiralDataManager. A null elem or missing lists are ignored.
     */
    public static void resolveMaterials(BackgroundTemplateConfig elem) {
        if (elem == null) return;
        if (elem.background != null) {
            // Only background typeCode "1" is looked up. When the lookup gives no result, the
            // stored path is left as it was.
            switch (elem.background.typeCode) {
                case "1":
                    BaseResp baseResp = DownloadedStickerLocator.instance.fetch(CameraApp.getGlobalContext(), elem.background.material.getId());
                    if (baseResp != null && baseResp.getResult() != null) {
                        elem.background.material.setPath(baseResp.getResult());
                    }
                    break;
            }
        }
        if (elem.foregrounds != null) {
            for (StickerItem eachItem : elem.foregrounds) {
                if (eachItem.material != null) {
                    // types 0 and 2 are looked up by id, type 6 is resolved from its url
                    switch (StickerItem.resolveType(eachItem.material.getPath())) {
                        case 0:
                        case 2:
                            BaseResp baseResp = DownloadedStickerLocator.instance.fetch(CameraApp.getGlobalContext(), eachItem.material.getId());
                            if (baseResp != null && baseResp.getResult() != null) {
                                eachItem.material.setPath(baseResp.getResult());
                            }
                            break;
                        case 6:
                            // Unlike the id lookups, the type 6 branch overwrites the path with
                            // SpiralDataManager's result without checking it.
                            final String path = SpiralDataManager.getPath(eachItem.material.getUrl());
                            eachItem.material.setPath(path);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Captures the editor state as an BackgroundTemplateConfig plus JSON. Config version is 4 when version is 1
     * and 3 otherwise, and data.flag carries the raw version argument. It assumes the editor has a
     * background bitmap, because its width is read without a null check.
     */
    public static BackgroundTemplateConfig buildConfig(final int version, final StickerEditView editView, Map<String, Material> map, final BackgroundLayer bgLayer, Bitmap bitmap) {
        // The editor's background type is copied first. Type 1 forces typeCode "3", and any other
        // type keeps the typeCode bgLayer already had.
        bgLayer.type = editView.getBackgroundLayerElement().type;
        if (bgLayer.type == 1) {
            bgLayer.typeCode = "3";
        }
        bgLayer.imageMatrix = new Matrix(editView.getImageMatrix());
        bgLayer.backgroundBitmap = editView.getBackgroundBitmap();
        bgLayer.width = bgLayer.backgroundBitmap.getWidth();
        bgLayer.height = bgLayer.backgroundBitmap.getHeight();
        bgLayer.rendererBean = editView.getStickerView().getBackgroundEditRendererBean();
        bgLayer.path = editView.getStickerView().getBackgroundLayerElement().path;
        StickerView stickerView = editView.getStickerLayout().getStickerView();
        // The background mask, if any, is saved as a one-element list converted like any other
        // layer.
        if (stickerView != null && stickerView.getBackgroundLayerMask() != null) {
            bgLayer.maskItems = new ArrayList<>();
            bgLayer.maskItems.add(convertLayer(stickerView.getBackgroundLayerMask(), map));
        }

        List<TemplateCanvasLayer> layers = editView.getLayersList();

        BackgroundTemplateConfig elem = new BackgroundTemplateConfig();
        elem.flag = version;
        elem.bitmap = bitmap;
        elem.background = bgLayer;
        List<StickerItem> itemList = null;
        if (layers != null && layers.size() > 0) {
            itemList = new ArrayList<>();
            int size = layers.size();
            // Layers are converted from the end of getLayersList to its start. The index i given
            // to toJson below therefore counts in that reversed order.
            for (int i = size - 1; i >= 0; i--) {
                itemList.add(convertLayer(layers.get(i), map));
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", version == 1 ? 4 : 3);
            jsonObject.put("mode", 1);
            JSONArray jsonArray = new JSONArray();
            // The ids list names the background only for typeCode "1" or "2". Every foreground
            // with a non-empty material id is added with type "1".
            if ("1".equals(bgLayer.typeCode) || "2".equals(bgLayer.typeCode)) {
                JSONObject json = new JSONObject();
                json.put("id", bgLayer.getId());
                json.put("type", bgLayer.typeCode);
                jsonArray.put(json);
            }
            if (itemList != null) {
                for (StickerItem item : itemList) {
                    String id = item.material.getId();
                    if (TextUtils.isEmpty(id)) continue;
                    JSONObject json = new JSONObject();
                    json.put("id", id);
                    json.put("type", "1");
                    jsonArray.put(json);
                }
            }
            jsonObject.put("ids", jsonArray);
            JSONObject data1 = new JSONObject();
            data1.put("background", bgLayer.toJson());
            JSONArray fgJsonArray = new JSONArray();
            Matrix reversedMatrix = new Matrix();
            // Foreground positions are written through the inverse of the background image matrix.
            // If that matrix cannot be inverted, android.graphics.Matrix leaves reversedMatrix as
            // the identity.
            bgLayer.imageMatrix.invert(reversedMatrix);
            if (itemList != null) {
                for (int i = 0; i < itemList.size(); i++) {
                    fgJsonArray.put(itemList.get(i).toJson(i, reversedMatrix));
                }
                // The foreground key is written only when there was at least one layer. With no
                // layers it is absent and elem.foregrounds stays null.
                data1.put("foreground", fgJsonArray);
            }
            data1.put("flag", version);
            jsonObject.put("data", data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        elem.json = jsonObject.toString();
        elem.foregrounds = itemList;
        return elem;
    }

    /**
     * Returns true for text that does not parse, for any mode but 1, and for versions above 6.
     * optInt gives 0 for missing keys, so a missing mode is unsupported while a missing version
     * passes here.
     */
    public static boolean isUnsupported(String config) {
        try {
            JSONObject jsonObject = new JSONObject(config);
            int mode = jsonObject.optInt("mode");
            if (mode != 1) return true;
            int version = jsonObject.optInt("version");
            return version > 6;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Has three outcomes. An unsupported or unreadable config returns an object with invalid set.
     * Version below 3 shows a toast and returns null. Otherwise the parsed config is returned with
     * resolved materials.
     */
    public static BackgroundTemplateConfig load(String basePath) {
        String jsonPath = basePath + "/" + "config.json";
        File file = new File(jsonPath);
        BackgroundTemplateConfig elem = new BackgroundTemplateConfig();
        // A missing config.json yields text that does not parse, so the object comes back marked
        // invalid.
        elem.json = readFile(file);
        elem.invalid = isUnsupported(elem.json);
        if (elem.invalid) {
            return elem;
        }
        try {
            JSONObject jsonObject = new JSONObject(elem.json);
            int version = jsonObject.optInt("version");
            int mode = jsonObject.optInt("mode");
            // isUnsupported has already rejected other modes, so only a version below 3 reaches
            // this return.
            if (mode != 1 || version < 3) {
                ToastUtil.show(CameraApp.getGlobalContext(), "Config Err！");
                return null;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                JSONObject backgroundJson = data.optJSONObject("background");
                elem.flag = data.optInt("flag", 0);
                elem.background = BackgroundLayer.fromJson(backgroundJson, basePath);
                // A stored flag of 4, as written by buildLatestConfig, is kept. Any other flag is
                // replaced by the background's type when a background was parsed.
                if (elem.flag != 4 && elem.background != null) elem.flag = elem.background.type;
                JSONArray fgJsonArray = data.optJSONArray("foreground");
                if (fgJsonArray != null) {
                    elem.foregrounds = new ArrayList<>();
                    for (int i = 0; i < fgJsonArray.length(); i++) {
                        JSONObject json = fgJsonArray.optJSONObject(i);
                        // Items for which fromJson returns null are dropped, so indexes in
                        // foregrounds can differ from those in the file.
                        StickerItem item = StickerItem.fromJson(json, basePath);
                        if (item != null) {
                            elem.foregrounds.add(item);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This also runs after a caught JSON error, on whatever part of elem was filled by then.
        resolveMaterials(elem);
        return elem;
    }

    /**
     * Reads the whole file as text, putting a line separator before each line. The result starts
     * with a separator, which the JSON parser treats as whitespace. Errors are logged, and
     * whatever was read by then is returned.
     */
    public static String readFile(File file) {
        StringBuilder content = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new FileReader(file));
            String line = null;
            while ((line = bf.readLine()) != null) {
                content.append(System.lineSeparator() + line);
            }
            bf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * The archive is unpacked into its own parent folder on a background thread.
     */
    public static void unzipAsync(final TemplateArchive apiResult, final Callback callback) {
        Task.callInBackground(new Callable<String>() {
            @Override
            public String call() {
                String basePath = null;
                try {
                    File file = new File(apiResult.getPath());
                    // The callback gets null only if the failure happens before basePath is set.
                    // If unzip itself fails, the folder path is still delivered, with the
                    // unpacking possibly incomplete.
                    basePath = file.getParentFile().getPath();
                    unzip(file, basePath);
                } catch (Exception e) {
                }
                return basePath;
            }
        }).continueWith(new Continuation<String, Object>() {
            @Override
            public Object then(Task<String> task) {
                if (callback != null) {
                    callback.onResult(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Works like buildConfig, except that bgLayer's type and typeCode are left as they are, and
     * the version and flag are fixed.
     */
    public static BackgroundTemplateConfig buildLatestConfig(final StickerEditView editView, Map<String, Material> map, final BackgroundLayer bgLayer, Bitmap bitmap) {
        bgLayer.imageMatrix = new Matrix(editView.getImageMatrix());
        bgLayer.backgroundBitmap = editView.getBackgroundBitmap();
        bgLayer.width = bgLayer.backgroundBitmap.getWidth();
        bgLayer.height = bgLayer.backgroundBitmap.getHeight();
        bgLayer.rendererBean = editView.getStickerView().getBackgroundEditRendererBean();
        bgLayer.path = editView.getStickerView().getBackgroundLayerElement().path;
        StickerView stickerView = editView.getStickerLayout().getStickerView();
        if (stickerView != null && stickerView.getBackgroundLayerMask() != null) {
            bgLayer.maskItems = new ArrayList<>();
            bgLayer.maskItems.add(convertLayer(stickerView.getBackgroundLayerMask(), map));
        }

        List<TemplateCanvasLayer> layers = editView.getLayersList();

        BackgroundTemplateConfig elem = new BackgroundTemplateConfig();
        // Flag 4 is the one value load keeps instead of replacing it with the background type.
        elem.flag = 4;
        elem.bitmap = bitmap;
        elem.background = bgLayer;
        List<StickerItem> itemList = null;
        if (layers != null && layers.size() > 0) {
            itemList = new ArrayList<>();
            int size = layers.size();
            for (int i = size - 1; i >= 0; i--) {
                itemList.add(convertLayer(layers.get(i), map));
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Version 6 is the highest that isUnsupported accepts.
            jsonObject.put("version", 6);
            jsonObject.put("mode", 1);
            JSONArray jsonArray = new JSONArray();
            if ("1".equals(bgLayer.typeCode) || "2".equals(bgLayer.typeCode)) {
                JSONObject json = new JSONObject();
                json.put("id", bgLayer.getId());
                json.put("type", bgLayer.typeCode);
                jsonArray.put(json);
            }
            if (itemList != null) {
                for (StickerItem item : itemList) {
                    String id = item.material.getId();
                    if (TextUtils.isEmpty(id)) continue;
                    JSONObject json = new JSONObject();
                    json.put("id", id);
                    json.put("type", "1");
                    jsonArray.put(json);
                }
            }
            jsonObject.put("ids", jsonArray);
            JSONObject data1 = new JSONObject();
            data1.put("background", bgLayer.toJson());
            JSONArray fgJsonArray = new JSONArray();
            Matrix reversedMatrix = new Matrix();
            bgLayer.imageMatrix.invert(reversedMatrix);
            if (itemList != null) {
                for (int i = 0; i < itemList.size(); i++) {
                    fgJsonArray.put(itemList.get(i).toJson(i, reversedMatrix));
                }
                data1.put("foreground", fgJsonArray);
            }
            data1.put("flag", elem.flag);
            jsonObject.put("data", data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        elem.json = jsonObject.toString();
        elem.foregrounds = itemList;
        return elem;
    }
}
