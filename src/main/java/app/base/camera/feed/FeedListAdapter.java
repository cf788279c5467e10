package app.base.camera.feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row types of the feed lists (photo grids, collages) into which an ad plug-in puts its rows.
 */
public final class FeedListAdapter {

    private FeedListAdapter() {
    }

    /** A feed row that binds itself to its adapter position. */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }
}
