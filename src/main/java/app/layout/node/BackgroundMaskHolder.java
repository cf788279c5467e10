package app.layout.node;

/** The cutout list page's task: the background mask it restores (currentTask). */
public class BackgroundMaskHolder {
    public TileDescriptor currentTask;

    public static BackgroundMaskHolder create() {
        return new BackgroundMaskHolder();
    }
}
