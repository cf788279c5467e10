package app.cache.face.face.face.manager;

import app.cache.util.AppFacade;
import app.category.room.dao.SolidCategoryRepository;

/** Whether a material is kept on the device (saved in the store's database). */
public final class CacheManager {
    public static final CacheManager instance = new CacheManager();

    private CacheManager() {
    }

    public boolean isCached(String key) {
        return key != null && SolidCategoryRepository.queryMaterial(AppFacade.getContext(), key) != null;
    }
}
