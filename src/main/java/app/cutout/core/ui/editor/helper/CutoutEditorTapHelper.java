package app.cutout.core.ui.editor.helper;

/** The cutout editor's tap helper. */
public class CutoutEditorTapHelper {
}
