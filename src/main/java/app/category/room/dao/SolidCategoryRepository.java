package app.category.room.dao;

import android.content.Context;

import com.bramerel.edit.free.store.database.SolidStoreDatabase;

import java.util.List;

import app.ads.camera.module.StringDecryptor;

import SyncState.util.Objects2.Preconditions2;

public final class SolidCategoryRepository {

    public static final SolidCategoryRepository INSTANCE = new SolidCategoryRepository();

    public final List<SolidCategory> getCategories(Context context, long parentId) {
        Preconditions2.checkNotNull(context, StringDecryptor.decrypt(""));
        return getCategoryDao(context).getByParentId(parentId);
    }

    public final void saveCategory(Context context, SolidCategory category, boolean update) {
        Preconditions2.checkNotNull(context, StringDecryptor.decrypt(""));
        Preconditions2.checkNotNull(category, StringDecryptor.decrypt(""));
        AppContext2 categoryDao = getCategoryDao(context);
        if (update) {
            categoryDao.update(category);
        } else {
            categoryDao.insert(category);
        }
    }

    public final void saveMaterial(Context context, SolidMaterial material) {
        Preconditions2.checkNotNull(context, StringDecryptor.decrypt(""));
        Preconditions2.checkNotNull(material, StringDecryptor.decrypt(""));
        getMaterialDao(context).insert(material);
    }

    public final SolidMaterial getMaterial(Context context, String resId) {
        Preconditions2.checkNotNull(context, StringDecryptor.decrypt(""));
        Preconditions2.checkNotNull(resId, StringDecryptor.decrypt(""));
        return getMaterialDao(context).getByResourceId(resId);
    }

    public final SolidMaterialDao getMaterialDao(Context context) {
        return SolidStoreDatabase.Companion.getInstance(context).materialDao();
    }

    public final AppContext2 getCategoryDao(Context context) {
        return SolidStoreDatabase.Companion.getInstance(context).categoryDao();
    }
}
