package app.editor.sticker.ui.resource.shape.remote.item;

/** A mask shape of the shape list: its picture's file. */
public class RemoteItem {
    public String path;

    public String mode() {
        return path;
    }
}
