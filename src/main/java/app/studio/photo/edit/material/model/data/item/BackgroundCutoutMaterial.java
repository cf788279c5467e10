package app.studio.photo.edit.material.model.data.item;

/** A material item of the studio's background cutout: its picture's path, its kind and whether its model is ready. */
public class BackgroundCutoutMaterial {
    public String path;
    public String kind;
    public boolean ready;

    public BackgroundCutoutMaterial(String path, String kind) {
        this.path = path;
        this.kind = kind;
    }

    public String getPath() {
        return path;
    }

    public String getKind() {
        return kind;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
