package app.core.main.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The feed lists' adapter parts: the base of their cells. */
public final class ItemAdapter {
    private ItemAdapter() {
    }

    public static class BaseAdvertHolder extends RecyclerView.ViewHolder {
        public BaseAdvertHolder(View itemView) {
            super(itemView);
        }
    }
}
