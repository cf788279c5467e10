package com.filter.camera.lite.json.parse.cache;

import android.content.Context;

import java.util.List;

import app.category.room.dao.SolidMaterial;
import com.filter.camera.lite.json.parse.model.Category;

/**
 * Stores categories in the material store's classification table: a name under its parent, and
 * a category's children under it.
 */
public final class CategoryStore {
    private CategoryStore() {
    }

    public static void saveName(Context context, int classifyId, String name, int parentId) {
        SolidMaterial.save(context, classifyId, name, parentId);
    }

    public static void saveChildren(Context context, int parentId, List<Category> children) {
        if (children == null) {
            return;
        }
        for (Category child : children) {
            saveName(context, child.classifyId, child.classifyName, parentId);
        }
    }
}
