package app.cutout.core.ui.studio.model;

/** The model of the studio editor screen. */
public class EditorModel {
}
