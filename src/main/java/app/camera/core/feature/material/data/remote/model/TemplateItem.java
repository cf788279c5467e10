package app.camera.core.feature.material.data.remote.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One template of the template list: its picture (with its size), cover and title, the zip that
 * holds it with the zip's md5, and its unlock position (greater than 0 for a locked template).
 */
public final class TemplateItem implements Serializable {
    public int id;
    public String title;
    public String cover;
    public String imageUrl;
    public int width;
    public int height;
    public Integer type;
    public int position;
    public String zipUrl;
    public String md5;
    public int categoryId;
    public String categoryName;
    /** The template in the editor's config format (the cutout edit page's template), and its md5. */
    public String templateUrl;
    public String fileMd5;

    public TemplateItem() {
    }

    /** Reads {"id", "title", "cover", "imageUrl", "width", "height", "type", "position", "zipUrl", "md5", "categoryId", "categoryName", "templateUrl", "fileMd5"}. */
    public static TemplateItem fromJson(JSONObject json) {
        TemplateItem item = new TemplateItem();
        item.id = json.optInt("id");
        item.title = json.optString("title");
        item.cover = json.optString("cover");
        item.imageUrl = json.optString("imageUrl", item.cover);
        item.width = json.optInt("width");
        item.height = json.optInt("height");
        item.type = json.has("type") ? json.optInt("type") : null;
        item.position = json.optInt("position");
        item.zipUrl = json.optString("zipUrl");
        item.md5 = json.optString("md5");
        item.categoryId = json.optInt("categoryId");
        item.categoryName = json.optString("categoryName");
        item.templateUrl = json.optString("templateUrl");
        item.fileMd5 = json.optString("fileMd5");
        return item;
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getCover() {
        return cover;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final Integer getType() {
        return type;
    }

    public final int getPosition() {
        return position;
    }

    public final String getZipUrl() {
        return zipUrl;
    }

    public final String getMd5() {
        return md5;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final String getCategoryName() {
        return categoryName;
    }
}
