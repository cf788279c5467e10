package app.SyncState.ActionHandler.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery grid adapter's base: it owns its item list; a subclass makes and binds the rows.
 * Its row holder is the base of the list holders of app.ui.immersive.BaseAdapter, and a feed
 * adapters' BaseAdvertHolder.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    public final ArrayList<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<T> getItems() {
        return items;
    }

    /** Null for a position outside the list. */
    public T getData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public static class ViewHolder extends app.ui.immersive.BaseRecyclerAdapter.BaseAdvertHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
