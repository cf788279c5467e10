package app.track;

import java.io.File;

import com.bramerel.edit.free.CameraApp;

/** Where the template list's templates are unpacked. */
public final class TemplateLocalPath {
    private TemplateLocalPath() {
    }

    /** The folder a template is unpacked to: files/template/<id>. */
    public static String getLocalPath(String templateId) {
        File dir = new File(CameraApp.getGlobalContext().getFilesDir(), "template");
        return new File(dir, templateId).getAbsolutePath();
    }
}
