/*
 * Runs the page shown after a picture is saved. onCreate reads the image path, a cached bitmap
 * path and an optional ImageInfo record from the intent, then creates a
 * WatermarkFeature.Controller as the presenter, binds this page to it, builds the list adapter and
 * starts the presenter. The overridden callbacks (loading, toast, error frame, item pages, load
 * results, templates) update a RecyclerView backed by PhotoCompleteAdapter. Most taps are
 * throttled, logged as "saved_page" events keyed by the ImageInfo ids, and then passed to the
 * presenter or to a deep link that finishes this page. An EventBus cutout event of type 6 reloads
 * the cached bitmap and the preview.
 */
package app.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.core.base.ads.AdLoader;
import app.widget.size.cache.model.ImageInfo;
import app.ui.immersive.BaseImmersiveActivity;
import app.ui.immersive.DataAdapter;
import app.ui.immersive.LoadState;
import app.ads.camera.module.toast.ToastUtils;
import app.feed.model2.FeedBean;
import app.config4.FlagConfig;
import app.main.core.ui.feature.adapter.PhotoCompleteAdapter;
import app.main.core.ui.feature.adapter.SavedResultView;
import app.ui.preview.feed.LoadMoreView;
import app.ratedialog.ui.PreviewDialogFragment;
import app.ratedialog.ui.ShotAdDialog;
import app.image.tracking.WatermarkFeature;
import app.main.core.ui.feature.watermark.WatermarkView;
import app.main.core.ui.router.Navigator;
import app.config3.ShareUtils;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.storage.EventBus;
import app.cache.storage.ServiceState2;
import app.cache.storage.Throttle;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so cutout events reach
 * onEventMainThread only while the page exists.
 */
public final class PhotoCompleteActivity extends BaseImmersiveActivity implements LoadMoreView, SavedResultView,
    EventBus.Listener {

    /**
     * Built in initViews and also used through its DataAdapter type in onLoadResult. It is null
     * until initViews runs, so every use checks for null first.
     */
    public PhotoCompleteAdapter adapter;
    /**
     * Stays null when the intent carries no "extra_statistic". Every logging call therefore passes
     * null for imageId, sessionId, source and type in that case instead of failing.
     */
    public ImageInfo statistic;
    /**
     * Holds the controller created in onCreate. The local callback classes read it through
     * accessWatermarkView when they run, not when they are built.
     */
    public WatermarkView watermarkView;
    /**
     * Never null. readExtras replaces a missing extra with "", and shareImage falls back to this
     * path when the adapter is not ready.
     */
    public String imagePath = "";
    /**
     * Never null after readExtras. It is passed to the presenter's setup and reloaded into the
     * adapter after a cutout event, a blocked share or a cancelled share.
     */
    public String bitmapCachePath = "";

    /**
     * Lets the local callback classes read the statistic at the moment they run, so they see
     * whatever readExtras stored.
     */
    public static final ImageInfo accessStatistic(PhotoCompleteActivity activity) {
        return activity.statistic;
    }

    /**
     * Gives the local callback classes the current presenter at the moment they run. This value is
     * null only before onCreate assigns it.
     */
    public static final WatermarkView accessWatermarkView(PhotoCompleteActivity activity) {
        return activity.watermarkView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(this);
        // The extras must be read before initWatermark, because setup receives imagePath,
        // bitmapCachePath and statistic. Reading them later would hand the presenter the empty
        // defaults.
        readExtras();
        WatermarkFeature.Controller controller = new WatermarkFeature.Controller();
        // The view is bound before the field is assigned and before start(), so the presenter has
        // a view to call when it starts.
        attachPresenter(controller);
        Unit unit = Unit.INSTANCE;
        this.watermarkView = controller;
        // Runs before initWatermark, so the adapter already exists when start() may report items.
        // The null checks in onItemsLoaded would otherwise skip the first page without error.
        initViews();
        initWatermark();
        ImageInfo imageInfo = this.statistic;
        String imageId = imageInfo == null ? null : imageInfo.imageId;
        ImageInfo imageInfo2 = this.statistic;
        String sessionId = imageInfo2 == null ? null : imageInfo2.sessionId;
        ImageInfo imageInfo3 = this.statistic;
        String source = imageInfo3 == null ? null : imageInfo3.source;
        ImageInfo imageInfo4 = this.statistic;
        // Logs the page view. Each field taken from statistic is null when the intent had no
        // statistic.
        EventTrackerKt.logNamedEventDefaults("saved_page", imageId, sessionId, null, source, null, null, null,
                imageInfo4 != null ? imageInfo4.type : null, null, null, 1768, null);
    }

    @Override
    public int getLayoutId() {
        return com.mmxjandroid.txcameracts.R.layout.ab;
    }

    /**
     * Each view lookup is null-checked, so a layout without one of the three buttons or the list
     * just skips that wiring.
     */
    public final void initViews() {
        ImageView backView = (ImageView) findViewById(R.id.iv_complete_back);
        if (backView != null) {
            backView.setOnClickListener(view -> onBackClick(this, view));
        }
        ImageView menuView = (ImageView) findViewById(R.id.iv_complete_menu);
        if (menuView != null) {
            menuView.setOnClickListener(view -> onMenuClick(this, view));
        }
        ImageView shareView = (ImageView) findViewById(R.id.iv_complete_share);
        if (shareView != null) {
            shareView.setOnClickListener(view -> onShareClick(this, view));
        }
        PhotoCompleteAdapter layer = new PhotoCompleteAdapter();
        layer.setContext(this);
        // Pauses the presenter when the adapter reports a save tap. The retry callback below
        // starts the presenter again instead.
        final class OnSaveClickCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                WatermarkView presenter = PhotoCompleteActivity.accessWatermarkView(PhotoCompleteActivity.this);
                if (presenter != null) {
                    presenter.pause();
                }
            }

            public OnSaveClickCallback() {
                super(0);
            }
        }
        // The adapter holds this callback until onDestroy clears it.
        layer.setOnSaveClick(new OnSaveClickCallback());
        final class OnRetryClickCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                WatermarkView presenter = PhotoCompleteActivity.accessWatermarkView(PhotoCompleteActivity.this);
                if (presenter != null) {
                    presenter.start();
                }
            }

            public OnRetryClickCallback() {
                super(0);
            }
        }
        layer.setOnRetryClick(new OnRetryClickCallback());
        Unit unit = Unit.INSTANCE;
        this.adapter = layer;
        RecyclerView contentView = (RecyclerView) findViewById(R.id.rv_complete_content);
        if (contentView != null) {
            // The adapter is attached only after both callbacks are set, so the list never shows
            // rows whose taps have no handler.
            contentView.setAdapter(this.adapter);
        }
    }

    /**
     * Unlike the menu and share taps, the back tap is not throttled. Every tap logs a "back" event
     * and then runs onBackPressed.
     */
    public static final void onBackClick(PhotoCompleteActivity this$0, View it) {
        ImageInfo imageInfo = this$0.statistic;
        String imageId = imageInfo == null ? null : imageInfo.imageId;
        ImageInfo imageInfo2 = this$0.statistic;
        String sessionId = imageInfo2 == null ? null : imageInfo2.sessionId;
        ImageInfo imageInfo3 = this$0.statistic;
        EventTrackerKt.logEventFullDefaults("saved_page", imageId, "back", sessionId, null, null, null,
                imageInfo3 != null ? imageInfo3.source : null, null, "free", null, null,
                null, null, null, null, null, 130352, null);
        this$0.onBackPressed();
    }

    /**
     * Logs the tap as "done" and then asks the presenter to show its menu.
     */
    public static final void onMenuClick(PhotoCompleteActivity this$0, View it) {
        // A tap within 500 ms of the last one is ignored entirely, with no tracking and no menu.
        if (!Throttle.allowShort()) {
            return;
        }
        ImageInfo imageInfo = this$0.statistic;
        String imageId = imageInfo == null ? null : imageInfo.imageId;
        ImageInfo imageInfo2 = this$0.statistic;
        String sessionId = imageInfo2 == null ? null : imageInfo2.sessionId;
        ImageInfo imageInfo3 = this$0.statistic;
        EventTrackerKt.logEventFullDefaults("saved_page", imageId, "done", sessionId, null, null, null,
                imageInfo3 != null ? imageInfo3.source : null, null, "free", null, null,
                null, null, null, null, null, 130352, null);
        WatermarkView presenter = this$0.watermarkView;
        if (presenter != null) {
            presenter.showMenu();
        }
    }

    public static final void onShareClick(PhotoCompleteActivity this$0, View it) {
        // The empty string is enough here. shareImage only null-checks its argument and takes the
        // file to share from the page's own fields.
        this$0.shareImage("");
    }

    @Override
    public void shareToSocial(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // A repeated tap within 500 ms does nothing, and neither the dialog nor the preview reload runs.
        if (!Throttle.allowShort()) {
            return;
        }
        ImageInfo imageInfo = this.statistic;
        String imageId = imageInfo == null ? null : imageInfo.imageId;
        imageInfo = this.statistic;
        String sessionId = imageInfo == null ? null : imageInfo.sessionId;
        imageInfo = this.statistic;
        String source = imageInfo != null ? imageInfo.source : null;
        // Uses the same event fields as shareImage, so both share paths produce matching
        // "share"/"more" records.
        EventTrackerKt.logEventFullDefaults("saved_page", imageId, "share", sessionId, null, null, null, source, null, "free", null, "more", null, null, null, null, null, 128304, null);
        if (!FlagConfig.isBlockedByPolicy()) {
            ShotAdDialog shotAdDialog = new ShotAdDialog();
            final class OnDialogCancelCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onInvoke();
                    return Unit.INSTANCE;
                }

                public final void onInvoke() {
                    WatermarkView presenter = PhotoCompleteActivity.accessWatermarkView(PhotoCompleteActivity.this);
                    if (presenter != null) {
                        // Dismissing the dialog only cancels the presenter's pending work. Nothing
                        // is reloaded.
                        presenter.cancel();
                    }
                }

                public OnDialogCancelCallback() {
                    super(0);
                }
            }
            shotAdDialog.setOnCancelListener(new OnDialogCancelCallback());
            final class OnDialogConfirmCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onInvoke();
                    return Unit.INSTANCE;
                }

                public final void onInvoke() {
                    PhotoCompleteActivity myActivity = PhotoCompleteActivity.this;
                    ImageInfo info = PhotoCompleteActivity.accessStatistic(myActivity);
                    // Confirming starts an ad load for this activity with the image id, which is
                    // null when no statistic was passed.
                    AdLoader.load(myActivity, info == null ? null : info.imageId);
                }

                public OnDialogConfirmCallback() {
                    super(0);
                }
            }
            shotAdDialog.setOnConfirmListener(new OnDialogConfirmCallback());
            // The fragment is added under the tag "removeWaterMark" in the support fragment
            // manager.
            shotAdDialog.show(getSupportFragmentManager(), "removeWaterMark");
        } else {
            PhotoCompleteAdapter layer = this.adapter;
            if (layer != null) {
                layer.updateBitmap(this.bitmapCachePath);
            }
            WatermarkView presenter = this.watermarkView;
            if (presenter != null) {
                presenter.loadPreview();
            }
        }
    }

    @Override
    public void openCamera() {
        // FlagConfig.isCameraV2 picks between the two camera deep links. Like the other open
        // methods, this one finishes the page after launching, so Back does not return here.
        Navigator.DeepLinkHelper.openDeepLink(this, FlagConfig.isCameraV2()
                ? "xapplink://photoeditor.example/takephoto_v2"
                : "xapplink://photoeditor.example/takephoto", "saved_page", "saved_page");
        finish();
    }

    @Override
    public void openCollage() {
        Navigator.DeepLinkHelper.openDeepLink(this, "xapplink://photoeditor.example/collage", "saved_page", "saved_page");
        finish();
    }

    @Override
    public void openSelectPhoto() {
        // stringPlus joins the two values as plain string concatenation, so a null from getWhere
        // is appended as the text "null".
        Navigator.DeepLinkHelper.openDeepLink(this, Intrinsics.stringPlus("xapplink://photoeditor.example/select_photo?EnableCameraIcon=true&EDIT_MODE=1&toWhere=", ServiceState2.INSTANCE.getWhere()), "saved_page", "saved_page");
        finish();
    }

    @Override
    public void openFunction(String functionType) {
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        // functionType is inserted into the query as given. For example, "x" yields a link ending
        // in "function=x&type=camera".
        Navigator.DeepLinkHelper.openDeepLink(this, "xapplink://photoeditor.example/function_play?function=" + functionType + "&type=camera", "saved_page", "saved_page");
        finish();
    }

    @Override
    public void openGallery(boolean makeHeader) {
        // Turns the flag into the query value: true gives "isMakeHeader=1" and false gives
        // "isMakeHeader=0".
        String str = makeHeader ? "1" : "0";
        Navigator.DeepLinkHelper.openDeepLink(this, Intrinsics.stringPlus("xapplink://photoeditor.example/select_photo?EnableCameraIcon=true&EDIT_MODE=21&isMakeHeader=", str), "saved_page", "saved_page");
        finish();
    }

    @Override
    public void showErrorView() {
        // 0 is View.VISIBLE. The error frame stays visible until onLoadResult hides it.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.iv_error_loading);
        if (frameLayout != null) {
            frameLayout.setVisibility(0);
        }
    }

    @Override
    public void showErrorWithMessage(String message) {
        // The message is only null-checked. The same error frame as in showErrorView is shown, and
        // the text is not displayed.
        Intrinsics.checkNotNullParameter(message, "message");
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.iv_error_loading);
        if (frameLayout != null) {
            frameLayout.setVisibility(0);
        }
    }

    @Override
    public void exitToHome() {
        // The custom transition is applied only when other activities sit below this one in the
        // task.
        if (!isTaskRoot()) {
            overridePendingTransition(com.mmxjandroid.txcameracts.R.anim.o, com.mmxjandroid.txcameracts.R.anim.p);
        }
        // Navigation to home happens before finish(), so the task is not left empty.
        Navigator.DeepLinkHelper.closeToHome(this, false);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBus.CutoutEvent<?> cutoutEvent) {
        // A null event gives a null code and is ignored. Only type 6 triggers the bitmap reload
        // and preview refresh.
        Integer code = cutoutEvent == null ? null : Integer.valueOf(cutoutEvent.getType());
        if (code != null) {
            if (code.intValue() == 6) {
                PhotoCompleteAdapter layer = this.adapter;
                if (layer != null) {
                    layer.updateBitmap(this.bitmapCachePath);
                }
                WatermarkView presenter = this.watermarkView;
                if (presenter == null) {
                    return;
                }
                presenter.loadPreview();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further cutout events from touching the
        // released adapter.
        EventBus.unregister(this);
        PhotoCompleteAdapter layer = this.adapter;
        if (layer == null) {
            return;
        }
        // Clearing the context and both callbacks drops the adapter's references to this activity
        // and its presenter.
        layer.setContext(null);
        layer.setOnSaveClick(null);
        layer.setOnRetryClick(null);
    }

    @Override
    public void showTemplateDialog(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        if (!Throttle.allowShort()) {
            return;
        }
        ImageInfo imageInfo = this.statistic;
        String imageId = imageInfo == null ? null : imageInfo.imageId;
        imageInfo = this.statistic;
        String sessionId = imageInfo == null ? null : imageInfo.sessionId;
        imageInfo = this.statistic;
        String source = imageInfo != null ? imageInfo.source : null;
        EventTrackerKt.logEventFullDefaults("saved_page", imageId, "zoom", sessionId, null, null, null, source, null, "free", null, null, null, null, null, null, null, 130352, null);
        PreviewDialogFragment previewDialogFragment = new PreviewDialogFragment();
        previewDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("image_path", path)));
        FragmentManager manager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        previewDialogFragment.show(manager, PreviewDialogFragment.class.getName());
    }

    @Override
    public void shareImage(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // A repeated tap within 500 ms logs and shares nothing.
        if (!Throttle.allowShort()) {
            return;
        }
        ImageInfo imageInfo = this.statistic;
        String imageId = imageInfo == null ? null : imageInfo.imageId;
        imageInfo = this.statistic;
        String sessionId = imageInfo == null ? null : imageInfo.sessionId;
        imageInfo = this.statistic;
        String source = imageInfo == null ? null : imageInfo.source;
        EventTrackerKt.logEventFullDefaults("saved_page", imageId, "share", sessionId, null, null, null, source, null, "free", null, "more", null, null, null, null, null, 128304, null);
        PhotoCompleteAdapter layer = this.adapter;
        // Shares the cached bitmap once the adapter reports it ready, otherwise the original image
        String sharePath = Intrinsics.areEqual(layer != null ? Boolean.valueOf(layer.isReady()) : null, Boolean.TRUE) ? this.bitmapCachePath : this.imagePath;
        // Always shares exactly one file, as a one-element list.
        ShareUtils.startShare(this, null, null, null,
                CollectionsKt.listOf(sharePath),
                false);
    }

    @Override
    public void onShareCancelled() {
        // After a cancelled share, the adapter gets the cached bitmap again and the presenter is
        // not involved.
        PhotoCompleteAdapter layer = this.adapter;
        if (layer != null) {
            layer.updateBitmap(this.bitmapCachePath);
        }
    }

    @Override
    public void hideLoading() {
        LoadingView loadingView = (LoadingView) findViewById(R.id.circle_co_progress_bar);
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void hideToast() {
        TextView textView;
        // isAlive guards against touching views after finish() or destruction. 8 is View.GONE.
        if (!isAlive() || (textView = (TextView) findViewById(R.id.tv_toast)) == null) {
            return;
        }
        textView.setVisibility(8);
    }

    /** Binds the presenter to this page. */
    public final void attachPresenter(WatermarkView presenter) {
        presenter.attachView(this);
    }

    /**
     * Returns false as soon as finish() has been called, even before onDestroy, so callbacks that
     * arrive late do nothing.
     */
    public final boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void onItemsLoaded(List<FeedBean> list, boolean hasMore) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (!isAlive()) {
            return;
        }
        PhotoCompleteAdapter layer = this.adapter;
        if (layer != null) {
            // This is true only when the two paths are equal strings. For example, both are ""
            // when the intent carried neither extra.
            layer.setPathsReady(Intrinsics.areEqual(this.imagePath, this.bitmapCachePath));
        }
        // Same object as adapter; update appends the page below the picture.
        PhotoCompleteAdapter dataAdapter = this.adapter;
        if (dataAdapter != null) {
            dataAdapter.update(list, hasMore);
        }
    }

    @Override
    public void onLoadResult(Boolean position, String msg) {
        if (!isAlive()) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.iv_error_loading);
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        // For example, null with msg "" only hides the error frame, while null with "timeout" sets
        // NET_ERROR and shows a toast with that text.
        if (position == null) {
            // A missing result only counts as a network error when a message came with it
            if (msg != null && !StringsKt.isBlank(msg)) {
                DataAdapter dataAdapter = this.adapter;
                if (dataAdapter != null) {
                    dataAdapter.setState(LoadState.NET_ERROR);
                }
                if (msg != null && msg.length() != 0) {
                    ToastUtils.show(this, msg);
                }
            }
        } else if (Intrinsics.areEqual(position, Boolean.TRUE)) {
            DataAdapter dataAdapter2 = this.adapter;
            if (dataAdapter2 != null) {
                dataAdapter2.setState(LoadState.COMPLETE);
            }
        } else if (Intrinsics.areEqual(position, Boolean.FALSE)) {
            DataAdapter dataAdapter3 = this.adapter;
            if (dataAdapter3 != null) {
                dataAdapter3.setState(LoadState.NO_DATA);
            }
        }
    }

    @Override
    public void retry() {
        // A repeated tap within 500 ms is not logged and the presenter is not retried.
        if (!Throttle.allowShort()) {
            return;
        }
        ImageInfo imageInfo = this.statistic;
        String imageId = imageInfo == null ? null : imageInfo.imageId;
        imageInfo = this.statistic;
        String sessionId = imageInfo == null ? null : imageInfo.sessionId;
        imageInfo = this.statistic;
        String source = imageInfo != null ? imageInfo.source : null;
        EventTrackerKt.logEventFullDefaults("saved_page", imageId, "again", sessionId, null, null, null, source, null, "free", null, null, null, null, null, null, null, 130352, null);
        WatermarkView presenter = this.watermarkView;
        if (presenter != null) {
            presenter.retry();
        }
    }

    @Override
    public void showLoading() {
        LoadingView loadingView = (LoadingView) findViewById(R.id.circle_co_progress_bar);
        if (loadingView != null) {
            loadingView.show();
        }
    }

    @Override
    public void showToast() {
        TextView textView;
        if (!isAlive() || (textView = (TextView) findViewById(R.id.tv_toast)) == null) {
            return;
        }
        textView.setVisibility(0);
    }

    @Override
    public void onTemplateClick(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (!Throttle.allowShort()) {
            return;
        }
        ImageInfo imageInfo = this.statistic;
        String imageId = imageInfo == null ? null : imageInfo.imageId;
        imageInfo = this.statistic;
        String sessionId = imageInfo == null ? null : imageInfo.sessionId;
        EventTrackerKt.logEventFullDefaults("saved_page", imageId, "template", sessionId, null, null, null, id, null, "free", null, null, null, null, null, null, null, 130352, null);
        WatermarkView presenter = this.watermarkView;
        if (presenter != null) {
            presenter.selectTemplate(id);
        }
    }

    @Override
    public void onTemplatesLoaded(Boolean position, String msg) {
        if (!isAlive()) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.iv_error_loading);
        if (frameLayout != null) {
            frameLayout.setVisibility(!Intrinsics.areEqual(position, Boolean.TRUE) ? 0 : 8);
        }
        // The msg check comes first. For example, FALSE with msg "err" shows the first toast, not
        // the second.
        if (msg != null && !StringsKt.isBlank(msg)) {
            ToastUtils.show(this, getString(com.mmxjandroid.txcameracts.R.string.a14));
        } else if (Intrinsics.areEqual(position, Boolean.FALSE)) {
            ToastUtils.show(this, getString(com.mmxjandroid.txcameracts.R.string.nw));
        } else {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_complete_content);
            if (recyclerView == null) {
                return;
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Does nothing without a presenter. Otherwise setup receives the extras read earlier, with
     * statistic possibly null, before start() is called.
     */
    public final void initWatermark() {
        WatermarkView presenter = this.watermarkView;
        if (presenter == null) {
            return;
        }
        presenter.setup(this.imagePath, this.bitmapCachePath, this.statistic);
        presenter.start();
    }

    /**
     * Missing string extras become "", so imagePath and bitmapCachePath are never null. statistic
     * keeps whatever getSerializableExtra returns, including null.
     */
    public final void readExtras() {
        String imagePath2 = getIntent().getStringExtra("image_path");
        if (imagePath2 == null) {
            imagePath2 = "";
        }
        this.imagePath = imagePath2;
        String bitmapCachePath2 = getIntent().getStringExtra("no_market_original_bitmap_cache_file_path");
        if (bitmapCachePath2 == null) {
            bitmapCachePath2 = "";
        }
        this.bitmapCachePath = bitmapCachePath2;
        // The cast fails at runtime if the extra holds a Serializable that is not an ImageInfo.
        this.statistic = (ImageInfo) getIntent().getSerializableExtra("extra_statistic");
        getIntent().getStringExtra("puzzle_type");
        getIntent().getIntExtra("picture_count", 0);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("extra_arg1", 0);
        }
        Intent intent2 = getIntent();
        if (intent2 == null) {
            return;
        }
        intent2.getIntExtra("extra_arg2", 0);
    }

    @Override
    public void onPositionChanged(int position) {
    }
}
