package app.gallery.guide.item.timeline;

import android.view.View;

import app.ui.immersive.BaseAdapter;

/** A row of the gallery's timeline; it is bound by its position. */
public class TimelineViewHolder extends BaseAdapter.ViewHolder {
    public int position = -1;

    public TimelineViewHolder(View v) {
        super(v);
    }

    public void bind(int position) {
        this.position = position;
    }
}
