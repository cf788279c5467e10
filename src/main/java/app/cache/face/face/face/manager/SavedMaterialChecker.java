package app.cache.face.face.face.manager;

import app.cache.util.AppFacade;
import app.category.room.dao.SolidCategoryRepository;

/** Whether a material is kept on the device (saved in the store's database). */
public final class SavedMaterialChecker {
    public static final SavedMaterialChecker instance = new SavedMaterialChecker();

    private SavedMaterialChecker() {
    }

    public boolean isCached(String key) {
        return key != null && SolidCategoryRepository.queryMaterial(AppFacade.getContext(), key) != null;
    }
}
