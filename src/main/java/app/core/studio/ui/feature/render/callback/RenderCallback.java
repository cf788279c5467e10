package app.core.studio.ui.feature.render.callback;

/** Told when the studio editor has drawn a frame. */
public interface RenderCallback {
}
