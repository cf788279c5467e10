package app.core.studio.ui.feature.render.preview.callback;

/** Asks the studio editor for a preview. */
public interface PreviewCallback {
}
