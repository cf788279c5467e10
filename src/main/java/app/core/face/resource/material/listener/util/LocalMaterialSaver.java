package app.core.face.resource.material.listener.util;

import android.content.Context;

import app.category.room.dao.SolidCategoryRepository;
import app.category.room.dao.SolidMaterial;
import app.core.face.resource.material.listener.EventTracker.AppContext2.MaterialBean;

/** Keeps a downloaded material in the local database (off the main thread). */
public final class LocalMaterialSaver {
    public static final LocalMaterialSaver INSTANCE = new LocalMaterialSaver();

    private LocalMaterialSaver() {
    }

    public void saveToFile(Context context, String filePath, MaterialBean bean) {
        SolidMaterial material = new SolidMaterial();
        material.setResId(bean.getId());
        material.setTitle(bean.getName());
        material.setType(bean.getType());
        material.setUrl(filePath);
        material.setLocal(filePath);
        material.setTime(System.currentTimeMillis());
        material.setSelected(true);
        SolidCategoryRepository.INSTANCE.saveMaterial(context, material);
    }
}
