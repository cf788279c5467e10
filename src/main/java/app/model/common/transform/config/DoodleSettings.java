package app.model.common.transform.config;

/** Settings of the doodle view: whether strokes may run outside the picture. */
public class DoodleSettings {
    public boolean outside;

    public DoodleSettings() {
    }

    public DoodleSettings(boolean outside) {
        this.outside = outside;
    }
}
