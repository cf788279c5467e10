package app.camera.module.feature.saved.mvp.common;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.common.lib.mvp.base.presenter.BasePresenter;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ad.flow.nativead.RewardInterstitialLoader;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.util.AdInfo;
import app.camera.module.feature.saved.PageType;
import app.camera.module.feature.saved.SavedRewardPanel;
import app.camera.module.feature.saved.mvp.EventSender;
import app.codec.PagedListResponse;
import app.feed.model2.FeedBean;
import app.feed.page.FeedPageLoader;
import app.ui.loading.overlay.OverlayHost;
import app.ui.preview.feed.FeedRefreshView;
import app.widget.size.cache.model.ImageInfo;

/**
 * The saved-picture page: loads the recommendations shown below the picture page by page, and
 * takes the watermark off the saved picture (it is replaced by the copy without watermark that was
 * kept in the cache) once the user watched the rewarded video, or at once for VIP members.
 */
public class SavedPagePresenter extends BasePresenter implements EventSender {
    /** The reward ad unit of the watermark removal. */
    public static final String REWARD_UNIT = "PickU2_ResSave_Rewarded";

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String imagePath = "";
    public String cachePath = "";
    public ImageInfo statistic;
    public boolean tagged;
    public PageType type = PageType.FEED;
    /** The next page of recommendations; 0 before the first. */
    public long page;
    public boolean ended;
    public boolean loading;
    /** Bumped by stop and release, so a late result of an older load is dropped. */
    public int generation;
    public boolean watermarkRemoved;
    public boolean paused;
    public boolean reloadOnResume;
    public RewardInterstitialLoader rewardLoader;

    public final FeedRefreshView view() {
        OverlayHost host = getOverlayHost();
        return host instanceof FeedRefreshView ? (FeedRefreshView) host : null;
    }

    public void setStatistic(ImageInfo statistic) {
        this.statistic = statistic;
    }

    public void setTagged(boolean tagged) {
        this.tagged = tagged;
    }

    /** The saved picture (with watermark) and the cached copy without it ("" when there is none). */
    public void loadPage(String imagePath, String cachePath) {
        this.imagePath = imagePath == null ? "" : imagePath;
        this.cachePath = cachePath == null ? "" : cachePath;
        this.type = PageType.FEED;
    }

    public PageType getType() {
        return type;
    }

    public final String getImagePath() {
        return imagePath;
    }

    /** The picture still carries a watermark that the cached copy can replace. */
    public final boolean canRemoveWatermark() {
        return !watermarkRemoved && statistic != null && statistic.watermark
                && cachePath.length() != 0 && new File(cachePath).isFile();
    }

    /** Starts the page: the first page of recommendations. */
    public void bindView() {
        FeedRefreshView v = view();
        if (v != null && type == PageType.FEED) {
            v.showLoading();
            load(0L);
        }
    }

    public void loadMore() {
        if (type != PageType.FEED || ended || loading) {
            return;
        }
        load(page);
    }

    /** The list shows {@code position}; near its end the next page is asked for. */
    public void onProgress(int position) {
        FeedRefreshView v = view();
        if (v == null || v.getRecyclerView().getAdapter() == null) {
            return;
        }
        if (position >= v.getRecyclerView().getAdapter().getItemCount() - 3) {
            loadMore();
        }
    }

    public final void load(long pageToLoad) {
        final int token = ++generation;
        loading = true;
        if (pageToLoad == 0L) {
            ended = false;
        }
        IO.execute(() -> {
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
        FeedRefreshView v = view();
        if (token != generation || v == null) {
            return;
        }
        loading = false;
        v.hideLoading();
        if (result == null) {
            v.onRewardResult(null, error == null ? "" : error);
            return;
        }
        List<FeedBean> items = new ArrayList<>();
        if (result.list != null) {
            items.addAll(result.list);
        }
        ended = result.end;
        page = loadedPage + 1;
        v.onListLoaded(items, loadedPage == 0L);
        v.onRewardResult(result.end ? Boolean.FALSE : Boolean.TRUE, null);
    }

    /** The remove-watermark button of the picture: the page asks the user first. */
    public void onRemoveWatermarkClick() {
        FeedRefreshView v = view();
        if (v == null || !canRemoveWatermark()) {
            return;
        }
        send("watermark", null);
        v.onWatermarkRemoveRequested();
    }

    /**
     * The user agreed to watch the video of {@code scene}; VIP members need none. When the video
     * was watched to the end, the watermark comes off.
     */
    public void showRewardAd(String scene) {
        FeedRefreshView v = view();
        if (v == null || !canRemoveWatermark()) {
            return;
        }
        if (VipManager.INSTANCE.hasVipAccess()) {
            removeWatermark();
            return;
        }
        Context context = v.getContext2();
        if (!(context instanceof Activity)) {
            return;
        }
        v.showLoading();
        RewardInterstitialLoader loader = rewardLoader;
        if (loader == null) {
            loader = new RewardInterstitialLoader();
            rewardLoader = loader;
        }
        loader.loadAd(context, new RewardInterstitialLoader.AdCallback() {
            @Override
            public void onShown() {
                FeedRefreshView current = view();
                if (current != null) {
                    current.hideLoading();
                }
            }

            @Override
            public void onRewarded() {
                removeWatermark();
            }

            @Override
            public void onError(AdInfo adInfo) {
                FeedRefreshView current = view();
                if (current != null) {
                    current.hideLoading();
                    current.showToast(current.getContext2().getString(R.string.abf), false);
                }
            }
        });
        loader.showAd(scene, REWARD_UNIT);
    }

    public void onWatermarkDialogCancel() {
        send("watermark_cancel", null);
    }

    /** Replaces the saved picture by the cached copy without watermark, off the main thread. */
    public final void removeWatermark() {
        final String source = cachePath;
        final String target = imagePath;
        final Context context = view() == null ? null : view().getContext2().getApplicationContext();
        IO.execute(() -> {
            boolean done = false;
            try {
                copy(new File(source), new File(target));
                done = true;
                if (context != null) {
                    MediaScannerConnection.scanFile(context, new String[]{target}, null, null);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            final boolean success = done;
            mainHandler.post(() -> {
                if (success) {
                    watermarkRemoved = true;
                    if (statistic != null) {
                        statistic.watermark = false;
                    }
                }
                FeedRefreshView v = view();
                if (v == null) {
                    return;
                }
                v.hideLoading();
                v.onDeleteResult(success);
                if (success && v.getContext2() instanceof Activity) {
                    SavedRewardPanel info = SavedRewardPanel.from((Activity) v.getContext2());
                    if (info != null) {
                        info.show(target);
                    }
                }
            });
        });
    }

    static void copy(File from, File to) throws IOException {
        if (!from.isFile()) {
            throw new IOException("no picture without watermark: " + from);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[16384];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    @Override
    public void send(String action, String label) {
        ImageInfo info = statistic;
        EventTrackerKt.logEventFullDefaults("saved_page", info == null ? null : info.imageId, action,
                info == null ? null : info.sessionId, null, null, null, info == null ? null : info.source, null,
                watermarkRemoved ? "free" : "watermark", null, label, null, null, null, null, null, 128304, null);
    }

    /** The saved picture, or with {@code original} the cached copy without watermark when there is one. */
    @Override
    public String fetchPath(boolean original) {
        if (original && cachePath.length() != 0 && new File(cachePath).isFile()) {
            return cachePath;
        }
        return imagePath.length() == 0 ? null : imagePath;
    }

    /** Reports {@code name} (the user left while the video of that scene was loading). */
    public void trackEvent(String name) {
        if (rewardLoader != null) {
            rewardLoader.logEvent(name);
        }
        EventTrackerKt.logNamedEventDefaults(name, "saved_page", null, null, null, null, null, null, null, null, null, 2044, null);
    }

    public void onResume() {
        paused = false;
        if (reloadOnResume) {
            reloadOnResume = false;
            load(page);
        }
    }

    public void onPause() {
        paused = true;
    }

    /** The page left the screen: what is still loading is dropped and asked again on return. */
    public void stop() {
        if (loading) {
            generation++;
            loading = false;
            reloadOnResume = true;
        }
    }

    @Override
    public void release() {
        generation++;
        if (rewardLoader != null) {
            rewardLoader.releaseAd(REWARD_UNIT);
            rewardLoader = null;
        }
        super.release();
    }
}
