package app.blend.settings;

/** The blend of a layer into the picture: brightness, edge width and tone ("blend" of a saved sticker). */
public class PickerValues {
    public float brightness;
    public int edge;
    public float tone;

    /** A copy with the same blend values. */
    public PickerValues copy() {
        PickerValues copy = new PickerValues();
        copy.brightness = brightness;
        copy.edge = edge;
        copy.tone = tone;
        return copy;
    }
}
