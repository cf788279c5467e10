package app.ads.camera.module.json.parse.api;

import org.json.JSONObject;

import java.util.List;

import app.ads.camera.module.json.parse.entity.model.Category;

/** Parses the server's category JSON into categories, saving them when asked. */
public interface CategoryJsonParser {
    List<Category> parseCategories(JSONObject json, boolean needSave);
}
