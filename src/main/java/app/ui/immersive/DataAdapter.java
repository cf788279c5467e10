/*
 * Extends the list adapter with a load-state footer that always sits at the last position, after
 * the data rows. The footer row has view type Integer.MAX_VALUE and is built and bound here from
 * the current LoadState. When setState changes that state, only the footer row is redrawn.
 * Attaching to a RecyclerView adds a LoadMoreScrollListener given this adapter, which also holds
 * onLoadMore, onRetry and loadMoreEnabled. Data rows still use the base creation and binding
 * chain, rerouted to onCreateHolder and onBindHolder, and the list can be replaced with a partial
 * or full refresh or appended to.
 */
package app.ui.immersive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class DataAdapter<T_DATA> extends BaseAdapter<T_DATA> {
    public Function0<Unit> onLoadMore;
    public boolean hasData;
    public boolean loadMoreEnabled;
    public LoadState state = LoadState.NONE;
    public Function0<Unit> onRetry;

    public DataAdapter() {
        super();
        // The list is still empty while the constructor runs, so hasData starts false.
        this.hasData = !this.getDataList().isEmpty();
    }

    public final Function0<Unit> getOnLoadMore() {
        return this.onLoadMore;
    }

    public final void setOnLoadMore(Function0<Unit> callback) {
        this.onLoadMore = callback;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an adapter with no data still reports a count of 1.
        return super.getItemCount() + 1;
    }

    // The last position always holds the load-state footer.
    @Override
    public int getItemViewType(int position) {
        // Every data row gets type 1: with three items the count is 4, position 3 is the footer,
        // and positions 0 to 2 are type 1.
        return position == this.getItemCount() - 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public final void setState(LoadState newValue) {
        Intrinsics.checkNotNullParameter(newValue, "value");
        // Setting the same state again does nothing; a change notifies only the footer, so data
        // rows are not rebound.
        if (this.state != newValue) {
            this.state = newValue;
            this.notifyItemChanged(this.getItemCount() - 1);
        }
    }

    public final LoadState getState() {
        return this.state;
    }

    public final boolean getHasData() {
        return this.hasData;
    }

    public final boolean getLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    public final Function0<Unit> getOnRetry() {
        return this.onRetry;
    }

    public final void setLoadMoreEnabled(boolean isEnabled) {
        this.loadMoreEnabled = isEnabled;
    }

    public final void setOnRetry(Function0<Unit> callback) {
        this.onRetry = callback;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any type other than the footer goes down the base creation chain, which ends in
        // onCreateHolder.
        return viewType == Integer.MAX_VALUE ?
                new FooterViewHolder(this.viewFooter(parent), this)
                :super.onCreateViewHolder(parent, viewType);
    }

    private final View viewFooter(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View footer = this.getLayoutInflater(context).inflate(ListFooterRes.loading_footer, parent, false);
        RecyclerView.LayoutManager layoutManager = this.getRecyclerView() == null ? null : this.getRecyclerView().getLayoutManager();
        // A linear or absent layout manager keeps the inflated footer's own parameters; a
        // staggered grid or a GridLayoutManager falls through to the full-span parameters below.
        if ((!(layoutManager instanceof StaggeredGridLayoutManager))) {
            RecyclerView recyclerView = this.getRecyclerView();
            RecyclerView.LayoutManager otherManager = recyclerView == null ? null : recyclerView.getLayoutManager();
            if (!(otherManager instanceof GridLayoutManager)) {
                return footer;
            }
        }
        // In grid layouts the footer spans the full width.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
        layoutParams.setFullSpan(true);
        footer.setLayoutParams(layoutParams);
        return footer;
    }

    /** The feed adapters' generation: the inflater, a row removed (as an ad row's delete asks), and the bind with payloads. */
    public final LayoutInflater obtainInflater(Context context) {
        return getLayoutInflater(context);
    }

    public void removeItem(int index) {
        // Indices outside the data list are ignored; only the removed position is notified, so
        // later rows and the footer move up without a full redraw.
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void onDelete(int position) {
        removeItem(position);
    }

    public void onBindViewHolder(BaseRecyclerAdapter.BaseAdvertHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder((BaseAdapter.ViewHolder) holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder((BaseRecyclerAdapter.BaseAdvertHolder) holder, position, payloads);
    }

    /** The feed adapters' generation: they make and bind their data rows here. */
    public BaseRecyclerAdapter.BaseAdvertHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Unless a subclass overrides this, it ends in the base hook that throws
        // IllegalStateException naming the view type.
        return super.onCreateItemHolder(parent, viewType);
    }

    public void onBindHolder(BaseRecyclerAdapter.BaseAdvertHolder holder, int position) {
    }

    @Override
    public BaseAdapter.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return (BaseAdapter.ViewHolder) onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindItemHolder(BaseAdapter.ViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The footer is recognised by its holder class, not its position, and only shows the
        // current state; other holders take the base bind, which also installs the click
        // listeners.
        FooterViewHolder footerViewHolder = holder instanceof FooterViewHolder ? (FooterViewHolder)holder : null;
        if (footerViewHolder != null) {
            footerViewHolder.bindState(this.state);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public void replaceData(List<? extends T_DATA> data, boolean partialRefresh) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Read before the list is cleared: the count minus the footer is the old number of data
        // rows.
        int beforeChange = this.getItemCount() - 1;
        this.getDataList().clear();
        this.getDataList().addAll(data);
        if (partialRefresh) {
            // Rows both lists share are changed in place; extra new rows are inserted and missing
            // old rows removed, before the footer.
            int shared = Math.min(beforeChange, data.size());
            this.notifyItemRangeChanged(0, shared);
            if (data.size() > shared) {
                this.notifyItemRangeInserted(shared, data.size() - shared);
            } else if (beforeChange > shared) {
                this.notifyItemRangeRemoved(shared, beforeChange - shared);
            }
        } else {
            this.notifyDataSetChanged();
        }

    }

    public final void appendData(List<? extends T_DATA> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.getDataList().addAll(data);
        // Appending redraws the whole list, footer included, instead of notifying only the added
        // range.
        this.notifyDataSetChanged();
    }
}
