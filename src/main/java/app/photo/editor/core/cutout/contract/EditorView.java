package app.photo.editor.core.cutout.contract;

/** The view side of the cutout editor. */
public interface EditorView {
}
