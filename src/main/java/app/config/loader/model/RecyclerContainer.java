package app.config.loader.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lists of the wallpaper pages. */
public final class RecyclerContainer {
    private RecyclerContainer() {
    }

    /** A row of such a list, made on its item view. */
    public static class BaseAdvertHolder extends RecyclerView.ViewHolder {
        public BaseAdvertHolder(View itemView) {
            super(itemView);
        }
    }
}
