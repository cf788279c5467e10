package app.feature.camera.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The edit menus' lists. */
public final class BaseListAdapter {
    private BaseListAdapter() {
    }

    /** A row of such a list, made on its item view. */
    public static class BaseAdvertHolder extends RecyclerView.ViewHolder {
        public BaseAdvertHolder(View itemView) {
            super(itemView);
        }
    }
}
