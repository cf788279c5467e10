package app.core.studio.ui.cutout.screen;

/** A screen of the studio cutout editor. */
public interface EditorScreen {
}
