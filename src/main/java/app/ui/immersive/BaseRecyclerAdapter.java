package app.ui.immersive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The feed adapters' base of row holders: every list row holder of these adapters is one. */
public abstract class BaseRecyclerAdapter {
    private BaseRecyclerAdapter() {
    }

    public static class BaseAdvertHolder extends RecyclerView.ViewHolder {
        public BaseAdvertHolder(View itemView) {
            super(itemView);
        }
    }
}
