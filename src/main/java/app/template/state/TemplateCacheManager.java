package app.template.state;

import java.io.File;

import app.track.TemplateLocalPath;

/** Which templates are cached: their zip lies beside the folder they unpack to. */
public final class TemplateCacheManager {
    public static final TemplateCacheManager INSTANCE = new TemplateCacheManager();

    private TemplateCacheManager() {
    }

    public boolean isCached(String templateId) {
        return new File(TemplateLocalPath.getLocalPath(templateId) + ".zip").exists();
    }
}
