package app.editor.layers.core.config;

/**
 * The template a layer is placed from, as the sticker layer registry reads it: the template's size
 * and its fit mode (1: the layers follow the background's own aspect ratio).
 */
public class TemplateItem {
    public Size size = new Size();
    public int locked;

    public static class Size {
        public int width;
        public int height;
    }
}
