package app.core.module.ui;

import java.util.List;

import app.ui.immersive.DataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A list adapter that loads its data page by page: pages are set or appended, the footer shows
 * the load state, and scrolling to the footer asks for the next page.
 */
public abstract class LoadMoreAdapter<T> extends DataAdapter<T> {

    /** Replaces the rows with the first page, or appends a later one. */
    public void setItems(List<? extends T> items, boolean append) {
        if (append) {
            appendData(items);
        } else {
            setData(items);
        }
    }

    /** Replaces the rows without a full redraw; the caller redraws the rows that changed. */
    public void refreshItems(List<? extends T> items) {
        updateData(items);
    }

    /** Whether scrolling to the footer asks for the next page. */
    public final void setEnabled(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    /** Called when the list is scrolled to the footer. */
    public final void setRefreshAction(Function0<Unit> action) {
        setOnLoadMore(action);
    }

    /** Called when the footer's "try again" is tapped after a failed page. */
    public final void setResetAction(Function0<Unit> action) {
        setOnRetry(action);
    }
}
