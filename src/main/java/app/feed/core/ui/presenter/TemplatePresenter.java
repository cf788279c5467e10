package app.feed.core.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.codec.ApiException;
import app.codec.PagedListResponse;
import app.feed.model2.FeedBean;
import app.feed.page.FeedPageLoader;
import app.model.SquareError;
import app.shared.core.support.callback.ui.ListLoadCallback;
import app.shared.core.support.data.template.entry.ui.TemplateItem;
import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;

/**
 * Presenter of the template list page: it reads the feed server's pages (FeedPageLoader), the next
 * one on each refresh, and keeps the templates shown.
 */
public class TemplatePresenter implements Attachment {
    public OverlayHost host;
    public long nextPage;
    public ListLoadCallback<FeedBean> callback;
    public TemplateItem lastShown;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void attach(OverlayHost overlayHost) {
        host = overlayHost;
    }

    @Override
    public void detach(OverlayHost overlayHost) {
        if (host == overlayHost) host = null;
    }

    @Override
    public void release() {
        host = null;
        callback = null;
    }

    /** Loads the first page for the callback. */
    public void loadData(ListLoadCallback<FeedBean> callback) {
        this.callback = callback;
        nextPage = 0L;
        refresh(true);
    }

    public void retry() {
        refresh(false);
    }

    /** Reads the next page (from the first when first is set) and hands it to the callback. */
    public void refresh(boolean first) {
        final ListLoadCallback<FeedBean> callback = this.callback;
        if (callback == null) return;
        if (first) nextPage = 0L;
        final long page = nextPage;
        callback.onStart();
        executor.execute(() -> {
            try {
                PagedListResponse<FeedBean> result = FeedPageLoader.INSTANCE.loadPage(page, null);
                List<FeedBean> items = result.getData();
                nextPage = result.getState();
                main.post(() -> callback.onSuccess(items));
            } catch (Exception e) {
                int code = e instanceof ApiException ? ((ApiException) e).getCode() : -1;
                main.post(() -> callback.onError(new SquareError(code, e.getMessage())));
            }
        });
    }

    /** The default-argument call: bit 1 of mask leaves first false. */
    public static void refresh$default(TemplatePresenter presenter, boolean first, int mask, Object marker) {
        presenter.refresh((mask & 1) != 0 ? false : first);
    }

    /** A template's cell was shown. */
    public void onItemLoaded(TemplateItem item) {
        lastShown = item;
    }
}
