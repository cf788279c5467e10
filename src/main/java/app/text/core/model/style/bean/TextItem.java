package app.text.core.model.style.bean;

/** The text of a text layer: the words, their colour, whether they have a background and the font id. */
public final class TextItem {
    private final String text;
    private final int color;
    private final boolean hasBg;
    private final int fontId;

    public TextItem(String text, int color, boolean hasBg, int fontId) {
        this.text = text;
        this.color = color;
        this.hasBg = hasBg;
        this.fontId = fontId;
    }

    public String text() {
        return text;
    }

    public int color() {
        return color;
    }

    public boolean hasBg() {
        return hasBg;
    }

    public int fontId() {
        return fontId;
    }
}
