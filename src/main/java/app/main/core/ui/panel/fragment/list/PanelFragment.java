package app.main.core.ui.panel.fragment.list;

import app.ui.base2.BaseScreen;

/** A panel screen whose operation is the listener its list tells of taps, read as itemListener. */
public abstract class PanelFragment<T> extends BaseScreen<T> {
    public T itemListener;

    @Override
    public void setOperation(T operation) {
        super.setOperation(operation);
        this.itemListener = operation;
    }
}
