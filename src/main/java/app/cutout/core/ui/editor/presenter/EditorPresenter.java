package app.cutout.core.ui.editor.presenter;

/** The cutout editor screen's presenter. */
public interface EditorPresenter {
}
