package app.category.room.dao;

import android.content.Context;

import com.bramerel.edit.free.store.database.SolidStoreDatabase;

import java.util.List;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class SolidCategoryRepository {

    public static final SolidCategoryRepository INSTANCE = new SolidCategoryRepository();
    /** The same repository, under the name the collage background list reads it by. */
    public static final SolidCategoryRepository instance = INSTANCE;

    public final List<SolidCategory> getCategories(Context context, long parentId) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        return getCategoryDao(context).getByParentId(parentId);
    }

    public final void saveCategory(Context context, SolidCategory category, boolean update) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(category, StringDecryptor.decrypt(""));
        CategoryDao categoryDao = getCategoryDao(context);
        if (update) {
            categoryDao.update(category);
        } else {
            categoryDao.insert(category);
        }
    }

    /** The categories of a topic (its parent), as the second generation's keeper reads them. */
    public final List<SolidCategory> querySolidCategories(Context context, int topicId) {
        return getCategories(context, topicId);
    }

    public final void saveSolidCategory(Context context, SolidCategory category, boolean update) {
        saveCategory(context, category, update);
    }

    public final void insertSolidMaterial(Context context, SolidMaterial material) {
        saveMaterial(context, material);
    }

    /** The saved material of the key, or null (the template preloader's name). */
    public final SolidMaterial findMaterial(Context context, String key) {
        return getMaterial(context, key);
    }

    public final void saveMaterial(Context context, SolidMaterial material) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(material, StringDecryptor.decrypt(""));
        getMaterialDao(context).insert(material);
    }

    public final SolidMaterial getMaterial(Context context, String resId) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(resId, StringDecryptor.decrypt(""));
        return getMaterialDao(context).getByResourceId(resId);
    }

    /** The saved material of {@code resId}, or null when none is saved. */
    public static SolidMaterial queryMaterial(Context context, String resId) {
        return INSTANCE.getMaterial(context, resId);
    }

    public final SolidMaterialDao getMaterialDao(Context context) {
        return SolidStoreDatabase.Companion.getDatabase(context).solidMaterialDao();
    }

    public final CategoryDao getCategoryDao(Context context) {
        return SolidStoreDatabase.Companion.getDatabase(context).categoryDao();
    }
}
