package app.editor.core.ui.preview.effect;

/** The effect picked while the preview overlay is shown. */
public class PreviewEffect {
}
