package app.model.item;

/** An entry of the mask editor: its type (21101 the background, 21102 its mask, 21150 up a layer). */
public class MaskEditorEntry {
    public final int type;

    public MaskEditorEntry(int type) {
        this.type = type;
    }
}
