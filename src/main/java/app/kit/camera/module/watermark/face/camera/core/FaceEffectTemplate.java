package app.kit.camera.module.watermark.face.camera.core;

/** The effect's chosen template: its name, picture address and path (which effect it is). */
public class FaceEffectTemplate {
    public String name;
    public String url;
    public String path;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }
}
