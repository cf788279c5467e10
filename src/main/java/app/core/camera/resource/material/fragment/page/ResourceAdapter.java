package app.core.camera.resource.material.fragment.page;

import androidx.recyclerview.widget.RecyclerView;

import app.common.camera.camera.camera.widget.ResourceTabPageListener;
import app.common.camera.camera.camera.widget.StyleAdapter;
import app.core.camera.resource.material.cutout.page.item.ResourceItem;

/**
 * The list of a resource tab: it loads a range of materials of a tab and tells its page how the
 * load went; the kind of list (its rows and where it loads from) is its subclass's.
 */
public abstract class ResourceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public DownloadTask downloadListener;
    public ResourceTabPageListener pageListener;
    public StyleAdapter styleListener;
    public String backgroundColor;

    /** How a load of the list went. */
    public interface DownloadTask {
        void onSuccess();

        void onUpdated();

        void onNoNetworkData();

        void onError();

        void onNoNet();

        void onEmpty();

        void onLoading();

        void onLoadFailed();
    }

    public void setDownloadListener(DownloadTask listener) {
        this.downloadListener = listener;
    }

    public void setPageListener(ResourceTabPageListener listener) {
        this.pageListener = listener;
    }

    public void setStyleListener(StyleAdapter listener) {
        this.styleListener = listener;
    }

    /** The list's background ("#AARRGGBB"). */
    public void setBackgroundColor(String color) {
        this.backgroundColor = color;
        notifyDataSetChanged();
    }

    /** Loads the materials from start to end of the tab. */
    public abstract void loadRange(int start, int end, String tabName, ResourceItem item);

    public abstract Object getItem(int position);

    /** Loads the list again (its next part, when it has one). */
    public abstract void refresh();
}
