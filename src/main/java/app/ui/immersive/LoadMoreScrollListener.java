package app.ui.immersive;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks a DataAdapter for its next page when the list is scrolled down to the footer, as long as
 * loading more is enabled and no page is loading already.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final DataAdapter<?> adapter;

    public LoadMoreScrollListener(DataAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !adapter.getLoadMoreEnabled()) {
            return;
        }
        LoadState state = adapter.getState();
        if (state == LoadState.LOADING || state == LoadState.NO_DATA) {
            return;
        }
        if (lastVisiblePosition(recyclerView.getLayoutManager()) < adapter.getItemCount() - 1) {
            return;
        }
        Function0<Unit> onLoadMore = adapter.getOnLoadMore();
        if (onLoadMore != null) {
            adapter.setState(LoadState.LOADING);
            onLoadMore.invoke();
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        return -1;
    }
}
