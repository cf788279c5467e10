package app.ui.immersive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a list adapter over a list of items: a subclass makes and binds the item holders; the
 * items are read (and filled) through getData.
 */
public abstract class BaseItemListAdapter<T> extends RecyclerView.Adapter<BaseItemListAdapter.ViewHolder> {
    public final List<T> data = new ArrayList<>();
    public LayoutInflater inflater;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public List<T> getData() {
        return data;
    }

    /** The item at {@code position}, or null outside the list. */
    public T getData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public LayoutInflater inflaterFor(Context context) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    public abstract ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }
}
