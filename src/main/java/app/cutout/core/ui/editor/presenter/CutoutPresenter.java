package app.cutout.core.ui.editor.presenter;

/** The presenter of the cutout editor panel. */
public class CutoutPresenter {
}
