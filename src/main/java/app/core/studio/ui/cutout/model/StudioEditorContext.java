package app.core.studio.ui.cutout.model;

/** The studio cutout editor's context. */
public class StudioEditorContext {
}
