package app.core.base.cutout.editor.panel;

/** The background panels' listener. */
public interface BackgroundPanelListener {
}
