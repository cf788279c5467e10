package app.editor.core.ui.layer;

/** A layer of the picture editor made from a text; enabled says whether it is drawn. */
public class TextLayer {
    public final String text;
    public boolean enabled = true;

    public TextLayer(String text) {
        this.text = text;
    }
}
