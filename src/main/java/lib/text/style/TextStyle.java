package lib.text.style;

/** A text sticker's style: its text, colour and whether its background shows. */
public class TextStyle {
    public String text;
    public int color;
    public boolean backgroundVisible;

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean getBackgroundVisible() {
        return backgroundVisible;
    }
}
