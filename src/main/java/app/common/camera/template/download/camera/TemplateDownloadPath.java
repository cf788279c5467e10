package app.common.camera.template.download.camera;

import app.cache.storage.TemplateCache;

/** Where a template's download goes. */
public final class TemplateDownloadPath {
    private TemplateDownloadPath() {
    }

    /** The zip of the template {@code id}, in the template cache's folder of that template. */
    public static String getDownloadPath(String id) {
        return TemplateCache.INSTANCE.getTemplateDir(id) + ".zip";
    }
}
