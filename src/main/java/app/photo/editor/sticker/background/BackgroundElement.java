package app.photo.editor.sticker.background;

/** The element the sticker canvas shows as its background layer. */
public class BackgroundElement {
}
