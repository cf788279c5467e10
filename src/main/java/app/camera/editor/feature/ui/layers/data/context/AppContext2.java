package app.camera.editor.feature.ui.layers.data.context;

/** The template a cutout edit started from: its id names the folder its saves go to. */
public class AppContext2 {
    public final String id;

    public AppContext2(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
