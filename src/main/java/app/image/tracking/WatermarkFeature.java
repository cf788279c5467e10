package app.image.tracking;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.mmxjandroid.txcameracts.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.ads.camera.module.list.adapter.ListItem;
import app.codec.PagedListResponse;
import app.feed.model2.FeedBean;
import app.feed.page.FeedPageLoader;
import app.main.core.ui.feature.adapter.SavedResultView;
import app.main.core.ui.feature.watermark.WatermarkView;
import app.main.core.ui.router.Navigator;
import app.widget.size.cache.model.ImageInfo;

/**
 * The saved-picture page's feature: its presenter loads the template recommendations page by page
 * and offers the next actions.
 */
public interface WatermarkFeature {
    // The saved page as its presenter (WatermarkPresenter) drives it.
    void onShareFailed();

    String getTitle();

    void setList(List<ListItem> items, boolean refresh);

    void onSaved(boolean success);

    RecyclerView getRecycler();

    void onItemAdded(ListItem item, int position, int state);

    void showToast(String text, boolean longDuration);

    public static final class Controller implements WatermarkView {
        /** How long the "saved" toast stays, in milliseconds. */
        public static final long TOAST_MILLIS = 2000L;

        private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        public SavedResultView view;
        public String imagePath = "";
        public String noWatermarkPath = "";
        public ImageInfo statistic;
        /** The next page to load; 0 before the first one. */
        public long page;
        public boolean ended;
        /** Bumped by pause and by each new load, so a late result of an older load is dropped. */
        public int generation;
        public Future<?> running;

        @Override
        public void attachView(SavedResultView view) {
            this.view = view;
        }

        @Override
        public void detachView() {
            pause();
            this.view = null;
        }

        @Override
        public void setup(String imagePath, String noWatermarkPath, ImageInfo statistic) {
            this.imagePath = imagePath == null ? "" : imagePath;
            this.noWatermarkPath = noWatermarkPath == null ? "" : noWatermarkPath;
            this.statistic = statistic;
        }

        @Override
        public void start() {
            SavedResultView v = this.view;
            if (v == null) {
                return;
            }
            v.showToast();
            mainHandler.postDelayed(() -> {
                SavedResultView current = this.view;
                if (current != null) {
                    current.hideToast();
                }
            }, TOAST_MILLIS);
            v.showLoading();
            load(0L);
        }

        @Override
        public void pause() {
            generation++;
            Future<?> task = this.running;
            if (task != null) {
                task.cancel(true);
                this.running = null;
            }
            SavedResultView v = this.view;
            if (v != null) {
                v.hideLoading();
            }
        }

        /** The watermark stays; only what is still loading is stopped. */
        @Override
        public void cancel() {
            pause();
        }

        /** The picture row now shows the copy without watermark; FALSE when that copy is missing. */
        @Override
        public void loadPreview() {
            SavedResultView v = this.view;
            if (v == null) {
                return;
            }
            boolean present = this.noWatermarkPath.length() != 0 && new java.io.File(this.noWatermarkPath).exists();
            v.onTemplatesLoaded(present ? Boolean.TRUE : Boolean.FALSE, null);
        }

        @Override
        public void retry() {
            if (this.ended) {
                return;
            }
            SavedResultView v = this.view;
            if (v != null && this.page == 0L) {
                v.showLoading();
            }
            load(this.page);
        }

        @Override
        public void selectTemplate(String id) {
            SavedResultView v = this.view;
            if (v instanceof Activity) {
                Navigator.DeepLinkHelper.openDeepLink((Activity) v,
                        "xapplink://photoeditor.example/template_detail?templateId=" + id, "saved_page", "template_detail");
            }
        }

        @Override
        public void showMenu() {
            SavedResultView v = this.view;
            if (!(v instanceof Activity) || ((Activity) v).isFinishing()) {
                return;
            }
            Activity activity = (Activity) v;
            String[] actions = new String[]{
                    activity.getString(R.string.saved_next_camera),
                    activity.getString(R.string.saved_next_collage),
                    activity.getString(R.string.saved_next_photo),
                    activity.getString(R.string.saved_next_home)
            };
            new AlertDialog.Builder(activity)
                    .setItems(actions, (dialog, which) -> {
                        SavedResultView target = this.view;
                        if (target == null) {
                            return;
                        }
                        switch (which) {
                            case 0:
                                target.openCamera();
                                break;
                            case 1:
                                target.openCollage();
                                break;
                            case 2:
                                target.openSelectPhoto();
                                break;
                            default:
                                target.exitToHome();
                                break;
                        }
                    })
                    .show();
        }

        /** Loads {@code pageToLoad} of the recommendations off the main thread. */
        public final void load(long pageToLoad) {
            final int token = ++generation;
            if (pageToLoad == 0L) {
                this.ended = false;
            }
            this.running = LOADER.submit(() -> {
                PagedListResponse<FeedBean> result = null;
                String error = null;
                try {
                    result = FeedPageLoader.INSTANCE.loadPage(pageToLoad, null);
                } catch (Exception e) {
                    error = e.getMessage() == null ? e.toString() : e.getMessage();
                }
                final PagedListResponse<FeedBean> loaded = result;
                final String message = error;
                mainHandler.post(() -> deliver(token, pageToLoad, loaded, message));
            });
        }

        public final void deliver(int token, long loadedPage, PagedListResponse<FeedBean> result, String error) {
            SavedResultView v = this.view;
            if (token != this.generation || v == null) {
                return;
            }
            this.running = null;
            v.hideLoading();
            if (result == null) {
                String msg = error == null ? "" : error;
                v.onLoadResult(null, msg);
                if (loadedPage == 0L) {
                    v.showErrorWithMessage(msg);
                }
                return;
            }
            List<FeedBean> items = new ArrayList<>();
            if (result.list != null) {
                items.addAll(result.list);
            }
            this.ended = result.end;
            this.page = loadedPage + 1;
            boolean empty = items.isEmpty() && loadedPage == 0L;
            v.onItemsLoaded(items, !result.end);
            if (empty) {
                v.onLoadResult(Boolean.FALSE, null);
            } else if (result.end) {
                v.onLoadResult(Boolean.TRUE, null);
            }
        }
    }
}
