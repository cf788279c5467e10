package app.widget.size.cache.model.core.util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.StringDecryptor;

public abstract class HeaderFooterAdapter<TItem, TViewHolder extends RecyclerView.ViewHolder & ReleasableViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int headerType;
    public final ArrayList<TItem> items;
    public List<RecyclerView.ViewHolder> headers;
    public RecyclerView.ViewHolder footer;

    static {
        StringDecryptor.decrypt("");
        headerType = Integer.MIN_VALUE;
    }

    public HeaderFooterAdapter() {
        items = new ArrayList<>(128);
        headers = new ArrayList<>();
    }

    public void setItems(List<TItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public boolean hasHeaders() {
        return !headers.isEmpty();
    }

    public int getDataCount() {
        return items.size();
    }

    @Override
    public final int getItemCount() {
        int itemCount = getDataCount();
        if (hasHeaders()) {
            itemCount += headers.size();
        }
        if (hasFooter()) {
            itemCount += 1;
        }
        return itemCount;
    }

    public boolean isHeaderPosition(int position) {
        return headers.size() > position;
    }

    public List<TItem> getItems() {
        return items;
    }

    public boolean hasFooter() {
        return footer != null;
    }

    public int getDataPosition(int position) {
        return position - (hasHeaders() ? headers.size() : 0);
    }

    public TItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerType = position + Integer.MIN_VALUE;
        }
        if (isFooterPosition(position)) {
            return Integer.MAX_VALUE;
        }
        int type = getSubType(getDataPosition(position));
        if (type >= Integer.MAX_VALUE - 2) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        return type + 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            onBindHeader(headers.size() > position ? headers.get(position) : null);
        } else if (isFooterPosition(position)) {
            onBindFooter(footer);
        } else {
            onBindItemViewHolder((TViewHolder) holder, getDataPosition(position));
        }
    }

    public int getSubType(int dataPosition) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < Integer.MIN_VALUE + headers.size()) {
            return headers.get(viewType - Integer.MIN_VALUE);
        }
        if (viewType == Integer.MAX_VALUE) {
            return footer;
        }
        return onCreateItemViewHolder(parent, viewType - 2);
    }

    public boolean isFooterPosition(int position) {
        return hasFooter() && position == getDataCount() + headers.size();
    }

    public void onBindHeader(RecyclerView.ViewHolder header) {
    }

    public abstract void onBindItemViewHolder(TViewHolder holder, int dataPosition);

    public void onBindFooter(RecyclerView.ViewHolder footer) {
    }

    public abstract TViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((ReleasableViewHolder) holder).release();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ReleasableViewHolder) holder).release();
    }
}
