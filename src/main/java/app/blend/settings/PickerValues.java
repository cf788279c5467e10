package app.blend.settings;

/** The blend of a layer into the picture: brightness, edge width and tone ("blend" of a saved sticker). */
public class PickerValues {
    public float brightness;
    public int edge;
    public float tone;
}
