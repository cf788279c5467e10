package app.display.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.filter.camera.lite.store.StoreExposureReporter;

/**
 * The display report of shown materials, and (under the same name in the tab page's generation)
 * the base of a resource tab's list adapter: it pages with loadMore and tells the tab its load
 * state through a StateCallback.
 */
public abstract class MaterialReporter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static void report(String ids, String fromSource, int position, String trigger) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // An empty id string is never reported.
        if (ids.length() == 0) {
            return;
        }
        StoreExposureReporter.getInstance().report("material_display", fromSource, ids, position, trigger);
    }

    /** The load states a tab shows over its list. */
    public interface StateCallback {
        void onEmpty();

        void onError();

        void onNoNet();

        void onDataLoaded();

        void onNoMore();

        /** A page failed for want of network while items are already shown. */
        void onNoNetwork();

        void onStoreLoadFailed();

        void onLoading();
    }

    public StateCallback callback;
    /** Every item takes the whole row of the grid. */
    public boolean fullSpan;

    public void setCallback(StateCallback callback) {
        this.callback = callback;
    }

    public void setFullSpan(boolean fullSpan) {
        this.fullSpan = fullSpan;
    }

    /** The tab's grid: with full span on, each item takes all its columns. */
    public void attachLayoutManager(GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return fullSpan ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    public abstract Object getItem(int position);

    /** Loads the next page of the tab's resources. */
    public abstract void loadMore();
}
