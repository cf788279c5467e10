package app.editor.common.feature.view.render;

import app.filter.data.presenter.FilterPresenter;

/** What the rotate panel asks of the editor: turn the picture by the ruler and keep or drop the turn. */
public interface RotatePanelCallback {
    /** Turns the picture a quarter turn. */
    void onResume();

    /** Puts the picture back upright. */
    void onReset();

    void close();

    /** Keeps the turn. */
    void onConfirm();

    /** The ruler started moving. */
    void onPause();

    /** Turns the picture by {@code degrees} more. */
    void onRotate(float degrees);

    /** The ruler stopped. */
    void onRotateEnd();

    void setAngleListener(FilterPresenter.AngleListener listener);
}
