package app.template.access;

import java.io.File;

import app.track.TemplateLocalPath;

/** Which templates a device that can't make its own may still use: those already unpacked on it. */
public final class TemplateAccess {
    private TemplateAccess() {
    }

    public static boolean isNodeAllowed(String templateId) {
        return templateId != null && new File(TemplateLocalPath.getLocalPath(templateId)).isDirectory();
    }
}
