/*
 * Backs a RecyclerView with a list of items and routes row creation, binding and clicks through
 * overridable hooks. Rows are made through onCreateViewHolder, createItemViewHolder and
 * onCreateItemHolder, and bound through onBindViewHolder, bindItem, bindItemViewHolder and
 * onBindItemHolder, so a subclass can override whichever link its code uses. Click and long-click
 * listeners are stored on the adapter and read at click time. They need the RecyclerView recorded
 * by onAttachedToRecyclerView to turn a view into a position.
 */
package app.ui.immersive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    /**
     * Owned by the adapter: setData and updateData add the caller's elements to it rather than
     * keeping the caller's list, and every getter returns this same instance.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public LayoutInflater layoutInflater;
    public RecyclerView attachedRecyclerView;
    /**
     * Receives the clicked row view and its adapter position; set through setOnItemClickListener
     * or setOnItemClick.
     */
    public Function2<? super View, ? super Integer, Unit> clickListener;
    public Function2<? super View, ? super Integer, Boolean> longClickListener;

    public BaseAdapter() {
        super();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        // Listeners are set on every bind, not at creation, so a recycled view always carries
        // handlers for this adapter; the position is looked up when the click happens, not
        // captured here, so it stays right after rows move.
        itemView.setOnClickListener(v -> handleClick(this, v));
        itemView.setOnLongClickListener(v -> handleLongClick(this, v));
        this.bindItem(holder, position);
    }

    public static final void handleClick(BaseAdapter<?> adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        RecyclerView parent = adapter.attachedRecyclerView;
        // Until the adapter is attached there is no RecyclerView to resolve the position, so the
        // click is dropped.
        if (parent == null) {
            return;
        }
        Function2<View, Integer, Unit> function2 = adapter.getClickListener();
        if (function2 != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // A view the RecyclerView cannot place gives RecyclerView.NO_POSITION, which is passed
            // on unchanged.
            Integer position = parent.getChildAdapterPosition(view);
            function2.invoke(view, position);
        }
    }

    /** Binds a row; adapters of the other generation bind in bindItemViewHolder instead. */
    public void bindItem(BaseAdapter.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(BaseAdapter.ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    /** The third generation's bind and make. */
    public void onBindItemHolder(BaseAdapter.ViewHolder holder, int position) {
    }

    public BaseAdapter.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
        // Reached when no subclass overrides a creation hook; the message carries the requested
        // type, for example "no row of type 3".
        throw new IllegalStateException("no row of type " + viewType);
    }

    /** Makes a row; adapters of the other generation make their rows in onCreateViewHolder instead. */
    public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateItemHolder(viewGroup, viewType);
    }

    public final RecyclerView getRecyclerView() {
        return this.attachedRecyclerView;
    }

    public final Function2<View, Integer, Unit> getClickListener() {
        return (Function2<View, Integer, Unit>) this.clickListener;
    }

    public final ArrayList<T> getDataList() {
        return this.items;
    }

    /** The backing list, as getDataList. */
    public final List<T> getItems() {
        return this.items;
    }

    /** Replaces the rows and redraws them, as setData. */
    public void setItems(List<T> data) {
        setData(data);
    }

    public T getData(int position) {
        // Out-of-range positions give null instead of throwing: with three items, positions -1 and
        // 3 both return null.
        return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
    }

    public void setData(List<? extends T> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    public void updateData(List<? extends T> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Unlike setData, nothing is notified, so the RecyclerView keeps showing the old rows
        // until the caller notifies the adapter.
        this.items.clear();
        this.items.addAll(data);
    }

    public final Function2<View, Integer, Boolean> getOnItemLongClickListener() {
        return (Function2<View, Integer, Boolean>) this.longClickListener;
    }

    /** The same inflater, as the other generation's adapters name it. */
    public final LayoutInflater getInflater(Context context) {
        return getLayoutInflater(context);
    }

    public final LayoutInflater getLayoutInflater(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater layoutInflater = this.layoutInflater;
        // The inflater is made from the first context passed and cached; later calls return that
        // same inflater whatever context they pass.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
            this.layoutInflater = layoutInflater;
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context).also { layoutInflater = it }");
        }
        return layoutInflater;
    }

    public static final boolean handleLongClick(BaseAdapter<?> adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        RecyclerView parent = adapter.attachedRecyclerView;
        if (parent == null) {
            // Returning false leaves the long press unconsumed when the adapter is unattached or
            // no long-click listener is set.
            return false;
        }
        Function2<View, Integer, Boolean> function2 = adapter.getOnItemLongClickListener();
        Boolean result = function2 == null ? null : function2.invoke(view, Integer.valueOf(parent.getChildAdapterPosition(view)));
        return result != null ? result.booleanValue() : false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Recorded so the click handlers and subclasses can map item views to adapter positions.
        this.attachedRecyclerView = recyclerView;
    }

    public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    /** The same, as the watermark list names it. */
    public final void setOnItemClick(Function2<? super View, ? super Integer, Unit> onItemClickListener) {
        setOnItemClickListener(onItemClickListener);
    }

    public final void setOnItemLongClickListener(Function2<? super View, ? super Integer, Boolean> onItemLongClickListener) {
        this.longClickListener = onItemLongClickListener;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return this.createItemViewHolder(parent, viewType);
    }

    public static class ViewHolder extends app.SyncState.ActionHandler.list.BaseAdapter.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
