package app.resource.style;

/** The style a layer was made from: its id (the picture the preview shows). */
public class AdStyle {
    public final String id;

    public AdStyle(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
