package app.feed.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.immersive.BaseAdapter;

/**
 * View holder whose item spans all columns when the host is a StaggeredGridLayoutManager; under
 * any other layout manager it behaves as a plain holder.
 */
public final class FullSpanViewHolder extends BaseAdapter.ViewHolder {
    public FullSpanViewHolder(View view) {
        super(view);
        // Let this item span every column of a staggered grid.
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams staggeredParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
        if (staggeredParams == null) {
            return;
        }
        staggeredParams.setFullSpan(true);
    }
}
