package app.ads.camera.module.json.parse.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.camera.module.json.parse.entity.model.Category;

/** The parsed categories of this run, kept under the type they were parsed for. */
public final class CategoryCache {
    private static final Map<Integer, List<Category>> CATEGORIES = new ConcurrentHashMap<>();

    private CategoryCache() {
    }

    public static void saveCategories(Context context, int type, List<Category> categories) {
        CATEGORIES.put(type, new ArrayList<>(categories));
    }
}
