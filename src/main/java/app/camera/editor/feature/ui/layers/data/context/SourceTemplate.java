package app.camera.editor.feature.ui.layers.data.context;

/** The template a cutout edit started from: its id names the folder its saves go to. */
public class SourceTemplate {
    public final String id;

    public SourceTemplate(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
