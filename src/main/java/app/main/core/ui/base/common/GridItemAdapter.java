package app.main.core.ui.base.common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter a cutout grid page shows: it loads its own items and reports each load's outcome
 * to the page through the callback.
 */
public abstract class GridItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** A load's outcome, as the page shows it. */
    public interface Callback {
        void onSuccess();

        void onSuccessWithToast();

        void onError();

        void onSuccessWithErrorToast();

        void onNoNetwork();

        void onEmpty();

        void onLoading();

        void onRefreshed();
    }

    public Callback callback;

    public void onCreated(Callback callback) {
        this.callback = callback;
    }

    /** Loads the items again. */
    public abstract void refresh();
}
