package app.camera.fragment.presenter;

import app.ui.loading.overlay.Attachment;

/**
 * What the baby prediction page asks of its presenter.
 */
public interface GuidePresenter extends Attachment {
    /** The user wants the prediction (or has just accepted the privacy notice). */
    void onDismiss();

    /** The first parent's photo was picked (a Uri string or path), null when cancelled. */
    void onPickResult(String uri);

    /** The second parent's photo was picked, null when cancelled. */
    void onCropResult(String uri);
}
