package app.resource.style;

/** The style a layer was made from: its id (the picture the preview shows). */
public class LayerSourceStyle {
    public final String id;

    public LayerSourceStyle(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
