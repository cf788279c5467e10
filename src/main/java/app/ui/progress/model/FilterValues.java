package app.ui.progress.model;

import app.ui.base2.BaseScreen;

/**
 * A page built as a screen: its view, its host calls and the listener it reports its edit to
 * (the camera edit page's applyEdit and showResult).
 */
public abstract class FilterValues<T> extends BaseScreen<T> {
    public T editListener;

    public void setEditListener(T editListener) {
        this.editListener = editListener;
    }
}
