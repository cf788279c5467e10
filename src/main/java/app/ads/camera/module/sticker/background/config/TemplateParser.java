package app.ads.camera.module.sticker.background.config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import com.google.common.io.Files;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.edit.BackgroundLayer;
import app.model.edit.StickerItem;
import app.sticker.background.config.TemplateItem;

/**
 * Reads an unpacked template folder into a TemplateItem: its config.json in the editor's config
 * format (mode 1, version 3 to 6; data.background and data.foreground, as
 * BackgroundConfigs.load reads it), with file names resolved inside the folder.
 */
public final class TemplateParser {
    public static final String CONFIG_FILE = "config.json";

    private TemplateParser() {
    }

    /** The template of the folder, or null when its config is missing, unreadable or unsupported. */
    public static TemplateItem parse(String dir) {
        try {
            File file = new File(dir, CONFIG_FILE);
            if (!file.isFile()) {
                return null;
            }
            JSONObject json = new JSONObject(new String(Files.toByteArray(file), StandardCharsets.UTF_8));
            int version = json.optInt("version");
            if (json.optInt("mode") != 1 || version < 3 || version > 6) {
                return null;
            }
            TemplateItem template = new TemplateItem();
            template.items = new ArrayList<>();
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                template.layer = BackgroundLayer.parse(data.optJSONObject("background"), dir);
                JSONArray foreground = data.optJSONArray("foreground");
                if (foreground != null) {
                    for (int i = 0; i < foreground.length(); i++) {
                        StickerItem item = StickerItem.fromJson(foreground.optJSONObject(i), dir);
                        if (item != null) {
                            template.items.add(item);
                        }
                    }
                }
            }
            template.valid = selfContained(template);
            return template;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when no layer names a resource from outside the folder: no background material, no
     * filter or mask on the background or a layer, and no layer material with a download url.
     */
    static boolean selfContained(TemplateItem template) {
        BackgroundLayer layer = template.layer;
        if (layer != null && (layer.sticker != null || !isEmpty(layer.filters) || !isEmpty(layer.masks))) {
            return false;
        }
        for (StickerItem item : template.items) {
            if (!isEmpty(item.filters) || !isEmpty(item.masks)) {
                return false;
            }
            String url = item.sticker == null ? null : item.sticker.getDownloadUrl();
            if (url != null && !url.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static boolean isEmpty(java.util.List<?> list) {
        return list == null || list.isEmpty();
    }
}
