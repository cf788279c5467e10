package app.feed.adapter;

import android.view.View;

import app.ui.immersive.BaseAdapter;

/**
 * View holder that adds no fields or binding beyond the base holder.
 */
public final class PlaceholderCardHolder extends BaseAdapter.ViewHolder {
    public PlaceholderCardHolder(View view) {
        super(view);
    }
}
