package app.util.common.view.list.adapter.holder;

/** A list row that holds something to let go of when the list is done with it. */
public interface ReleasableRow {
    void release();
}
