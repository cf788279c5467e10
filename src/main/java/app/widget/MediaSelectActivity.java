/*
 * Hosts the media picker fragment and ties it to a shared stack of AlbumSharedData selectors held
 * in ImageStore. A launcher in Companion pushes a selector built from a GuideConfig before the
 * screen starts. onCreate reads the current selector back through ImageStore.getPresenter, or
 * builds a default one for a PICK intent, a missing selector, or a restore from saved state. It
 * then binds itself to that selector and places the fragment, and finish pops one entry off the
 * stack. The class also handles SD card access: a permission dialog, the document tree picker on
 * request code 10000, and keeping the granted tree URI. It also shows a card ad and saves the
 * selector's config so it can be rebuilt.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.mmxjandroid.txcameracts.R;

import java.io.File;

import app.ui.immersive.BaseImmersiveActivity;
import app.config4.FlagConfig;
import app.ads.camera.module.ConfigState;
import app.ad.mediation.flow.nativead.AdLoader;
import app.ad.util.AdPlacementUtils;
import app.core.base.feature.ads.LoadingOverlay;
import app.cutout.dialog.CommonDialogFragment;
import app.core.base.feature.settings.launcher.SettingsLauncher;
import app.notification.PhotoDataSourceImpl;
import app.photo.loader.PortraitLoader;
import app.cache.storage.CameraPreferences;
import app.core.base.feature.storage.ContainerIds;
import app.cache.storage.FeatureFlags;
import app.core.base.feature.storage.SdCardExportHelper;
import app.core.base.feature.storage.TranslucentBarSupport;
import app.cache.storage.NoPermissionException;
import app.core.base.feature.storage.StoragePaths;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.camera.module.toast.ToastUtils;
import app.gallery.media.select.host.MediaSelectHost;
import app.notification.DataSource2;
import app.gallery.media.select.host.MediaLoader;
import app.gallery.guide.item.model.BitmapCallback;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.guide.item.model.PickResultOperation;
import album.portrait.MediaSelectFragment;
import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;
import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import app.gallery.media.support.defaults.PageModeHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;

public final class MediaSelectActivity extends BaseImmersiveActivity implements MediaSelectHost,
        CommonDialogFragment.Listener {
    /**
     * Constant false, so every Log.e guarded by it is skipped.
     */
    public static final boolean DEBUG;
    /**
     * Both static fields refer to the one Companion instance built in the static block.
     */
    public static final Companion companion;
    public static final Companion Companion;
    public LoadingOverlay loadingOverlay;
    public MediaSelectFragment fragment;
    public AdLoader adLoader;
    /**
     * Selector this screen works with; set in onCreate, unbound and released in onDestroy.
     */
    public AlbumSharedData presenter;
    /**
     * Starts true and is set to false as the last step of onCreate.
     */
    public boolean needsRefresh = true;

    static {
        DEBUG = false;
        companion = new Companion(null);
        Companion = companion;
    }

    @Override
    public void finish() {
        if (DEBUG) {
            Log.e("MediaSelectActivity", Intrinsics.stringPlus("finish start -- ", ImageStore.INSTANCE.getSelectedList().size()));
        }

        // Drop the last selector entry that was added when this screen was opened.
        if (ImageStore.INSTANCE.getSelectedList().size() > 0) {
            // Each open of this screen pushes one AlbumSharedData onto the shared selected list (in
            // Companion.start, newIntent, or onCreate), so finish pops exactly one to keep the
            // stack in step with the activities still open. On an empty list nothing is removed.
            ImageStore.INSTANCE.getSelectedList().remove(ImageStore.INSTANCE.getSelectedList().size() - 1);
        }

        if (DEBUG) {
            Log.e("MediaSelectActivity", Intrinsics.stringPlus("finish end -- ", ImageStore.INSTANCE.getSelectedList().size()));
        }

        // super.finish runs first, and overridePendingTransition(0, 0) then removes the closing
        // animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code except 10000 goes to the fragment, including 2000 from openCamera.
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code of the SD card document tree picker.
        if (requestCode != 10000) {
            MediaSelectFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }

        } else if (resultCode == -1) {
            // Reached only on RESULT_OK (-1); the result intent can still be null, which leaves
            // treeUri null.
            Uri treeUri = data == null ? null : data.getData();
            // With the SD feature flag off, an OK result from the tree picker is dropped without
            // any message.
            if (FeatureFlags.SDCARD_ENABLED) {
                // Only a secondary-storage tree is accepted; any other tree, or a null URI, turns
                // SD saving off through showNoPermission.
                if (SdCardExportHelper.isSecondaryTreeUri(treeUri) && treeUri != null) {
                    this.handleUri(treeUri);
                } else {
                    this.showNoPermission();
                }
            }
        } else {
            this.showNoPermission();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = this.fragment;
        // isAdded is compared to true, so a null fragment counts as not added and the system back
        // behaviour runs.
        if (Intrinsics.areEqual(fragment == null ? null : fragment.isAdded(), true)) {
            MediaSelectFragment current = this.fragment;
            if (current != null) {
                current.handleBack();
            }

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DEBUG) {
            Log.e("MediaSelectActivity", "onCreate");
        }

        // Only on devices with translucent bar support is the statusBar view used as the immersive
        // title bar.
        if (TranslucentBarSupport.INSTANCE.isSupported()) {
            ImmersionBar.setTitleBar(this, findViewById(com.filter.camera.lite.R.id.statusBar));
        }

        // Stays null when no selector is found, and then no page mode is applied further down.
        GuideConfig config = null;
        // After process death the shared selector list is gone, so a fresh AlbumSharedData is
        // rebuilt from the keys written by saveState. The keys here must match the ones there one
        // for one.
        if (savedInstanceState != null) {
            int requestCode = savedInstanceState.getInt("requestCode");
            boolean isShowCamera = savedInstanceState.getBoolean("showCamera");
            boolean isHasNext = savedInstanceState.getBoolean("hasNext");
            boolean isSticker = savedInstanceState.getBoolean("sticker");
            boolean isPortrait = savedInstanceState.getBoolean("portrait");
            int max = savedInstanceState.getInt("max");
            int toWhere = savedInstanceState.getInt("toWhere");
            String fromSource = savedInstanceState.getString("fromSource");
            BitmapCallback puzzleResult = null;
            Parcelable parcelable = savedInstanceState.getParcelable("PuzzleResult");
            if (parcelable instanceof BitmapCallback) {
                puzzleResult = (BitmapCallback) parcelable;
            }

            PickResultOperation resultOperation = null;
            parcelable = savedInstanceState.getParcelable("ResultOperation");
            if (parcelable instanceof PickResultOperation) {
                resultOperation = (PickResultOperation) parcelable;
            }

            GuideConfig.Builder builder = new GuideConfig.Builder();
            builder.setMax(max);
            builder.setRequestCode(requestCode);
            builder.setShowCamera(isShowCamera);
            builder.setFromSource(fromSource);
            builder.setHasNext(isHasNext);
            builder.setToWhere(toWhere);
            builder.setPortrait(isPortrait);
            builder.setSticker(isSticker);
            builder.setPuzzleResult(puzzleResult);
            builder.setResultOperation(resultOperation);
            // Overwrites the fromSource restored above, so a restored selector always reports
            // "outside".
            builder.setFromSource("outside");
            // The listener and ad loader are not part of the saved bundle, so new ones are made on
            // every restore.
            builder.setListener(new AdListAdapter());
            builder.setAdLoader(new BannerAdLoader());
            GuideConfig newConfig = builder.build();
            // Pushes the rebuilt selector and then reads the current one back. finish later pops
            // this entry like one pushed by a launcher.
            ImageStore.INSTANCE.getSelectedList().add(new AlbumSharedData(newConfig));
            AlbumSharedData selector = ImageStore.INSTANCE.getPresenter();
            if (selector != null) {
                selector.setActivity(this);
            }

            this.presenter = selector;
        } else {
            Intent intent = this.getIntent();
            // An external PICK request gets a single-image config (max 1, request code -2) instead
            // of one from a launcher.
            if (Intrinsics.areEqual(intent == null ? null : intent.getAction(), "android.intent.action.PICK")) {
                GuideConfig.Builder builder = new GuideConfig.Builder();
                builder.setMax(1);
                builder.setRequestCode(-2);
                builder.setFromSource("outside");
                builder.setListener(new AdListAdapter());
                builder.setAdLoader(new BannerAdLoader());
                GuideConfig newConfig = builder.build();
                ImageStore.INSTANCE.getSelectedList().add(new AlbumSharedData(newConfig));
                AlbumSharedData selector = ImageStore.INSTANCE.getPresenter();
                if (selector != null) {
                    selector.setActivity(this);
                }

                this.presenter = selector;
            } else {
                // Normal launch: Companion.start or newIntent has already pushed the selector this
                // call returns.
                AlbumSharedData selector = ImageStore.INSTANCE.getPresenter();
                if (selector != null) {
                    selector.setActivity(this);
                }

                this.presenter = selector;
            }

            // Fallback when no selector was available, for example when the screen was started
            // with only an intent from createIntent. It builds the same default as the PICK case.
            if (this.presenter == null) {
                GuideConfig.Builder builder = new GuideConfig.Builder();
                builder.setMax(1);
                builder.setRequestCode(-2);
                builder.setFromSource("outside");
                builder.setListener(new AdListAdapter());
                builder.setAdLoader(new BannerAdLoader());
                GuideConfig newConfig = builder.build();
                ImageStore.INSTANCE.getSelectedList().add(new AlbumSharedData(newConfig));
                AlbumSharedData selector = ImageStore.INSTANCE.getPresenter();
                if (selector != null) {
                    selector.setActivity(this);
                }

                this.presenter = selector;
            }
        }

        MediaSelectFragment fragment = this.fragment;
        // The field is null on a freshly created activity, so a new fragment instance is normally
        // made here.
        if (fragment == null) {
            fragment = MediaSelectFragment.companion.newInstance();
            this.fragment = fragment;
        }

        // replace swaps out any fragment already in the container. commitAllowingStateLoss does
        // not throw if state has already been saved.
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.a9a, fragment, MediaSelectFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        this.dumpTrace();
        AlbumSharedData current = this.presenter;
        if (current != null) {
            config = current.getConfig();
        }

        // The page mode comes from the selector's config, so it is applied only after the selector
        // has been resolved above.
        if (config != null) {
            int mode = config.getMode();
            PageModeHelper.INSTANCE.apply(this, mode);
        }

        // initAd runs after the fragment is placed; it is a no-op when the layout has no ad frame.
        this.initAd();
        this.needsRefresh = false;
    }

    @Override
    public void onDestroy() {
        if (DEBUG) {
            Log.e("MediaSelectActivity", "onDestroy");
        }

        // The activity is unbound before release, so the selector stops pointing at this screen
        // before it is released.
        AlbumSharedData selector = this.presenter;
        if (selector != null) {
            selector.setActivity(null);
        }

        selector = this.presenter;
        if (selector != null) {
            selector.release();
        }

        // The loader is destroyed and then nulled, so later code sees no ad loader.
        AdLoader loader = this.adLoader;
        if (loader != null) {
            loader.destroy();
        }

        this.adLoader = null;
        // The overlay's listener is cleared and the field dropped, so the overlay no longer calls
        // back into this activity.
        LoadingOverlay overlay = this.loadingOverlay;
        if (overlay != null) {
            overlay.setListener(null);
        }

        this.loadingOverlay = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The active flag is reset as it is read, so one setting shows the loading overlay at most
        // once, and only when FlagConfig allows it.
        if (ConfigState.INSTANCE.isActive()) {
            ConfigState.INSTANCE.setActive(false);
            if (FlagConfig.isEnabled()) {
                this.showLoadingOverlay();
            }
        }

        // isGuideReady is compared to true, so a null value does not log the event.
        if (Intrinsics.areEqual(ConfigState.INSTANCE.isGuideReady(), true)) {
            EventTrackerKt.logNamedEventDefaults("新人变年轻选择图片页", null, null, null, null, null, null, null, null, null, null, 2046, null);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Writes the same keys as the single-argument overload, so either save path can be
        // restored by onCreate.
        this.saveState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public DataSource2 createDataSource() {
        return new PhotoDataSourceImpl();
    }

    public final void showNoPermission() {
        // Turns SD saving off before telling the user that permission is missing.
        CameraPreferences.getInstance().setSaveInSdCard(false);
        ToastUtils.show(this.getApplicationContext(), AppFacade.getContext().getString(R.string.cc), 1);
    }

    @Override
    public int getFragmentContainerId() {
        return ContainerIds.getFrameId();
    }

    @Override
    public void setupStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(R.color.c9);
        statusBar.fitsSystemWindows(true);
        statusBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        statusBar.navigationBarColor(R.color.c9);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public void openSdCardTree(int fromWhere) {
        // Only the SD card dialog type (2) opens the picker, and only with the SD feature on;
        // other values do nothing.
        if (fromWhere == 2 && FeatureFlags.SDCARD_ENABLED) {
            try {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Asks the document picker to show advanced storage roots, so the SD card can be
                // chosen.
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                this.startActivityForResult(intent, 10000);
            } catch (Exception e) {
                // A failed start, such as no activity able to handle the tree intent, is only
                // printed, and SD saving is left unchanged.
                e.printStackTrace();
            }
        }
    }

    public final void initAd() {
        // Without the fl_ad_layout frame in the layout, no loader is made and no preload runs.
        FrameLayout adContainer = (FrameLayout) this.findViewById(com.filter.camera.lite.R.id.fl_ad_layout);
        if (adContainer != null) {
            boolean hadInit = true;
            // Placement 100 is used for the loader, for its placement name, and for the preload
            // below.
            this.adLoader = new AdLoader(this, 100, AdPlacementUtils.getPlacementName(100), AdLoader.AdSize.CARD_A, adContainer, hadInit);
            ViewGroup container = (ConstraintLayout) this.findViewById(com.filter.camera.lite.R.id.cl_ad_container);
            if (container != null) {
                container.setOnClickListener(MediaSelectActivity::onAdClick);
            }

            AdLoader loader = this.adLoader;
            Boolean isLoaded = loader == null ? null : loader.hasCachedAd();
            // Only a cached ad makes the container VISIBLE (0) and loads it into the frame;
            // otherwise the container is GONE (8).
            if (Intrinsics.areEqual(isLoaded, true)) {
                container = (ConstraintLayout) this.findViewById(com.filter.camera.lite.R.id.cl_ad_container);
                if (container != null) {
                    container.setVisibility(0);
                }

                loader = this.adLoader;
                if (loader != null) {
                    loader.loadAd();
                }
            } else {
                container = (ConstraintLayout) this.findViewById(com.filter.camera.lite.R.id.cl_ad_container);
                if (container != null) {
                    container.setVisibility(8);
                }
            }

            // Preloading runs whether or not an ad was shown, so a later open can find one cached.
            AdLoader.preload(100);
        }
    }

    // Consumes clicks on the ad container so they don't reach the views beneath it.
    public static final void onAdClick(View it) {
    }

    @Override
    public void onConfirm(int type) {
        // The SD card dialog's turn-on button: saving to the card stays off until the folder
        // tree is granted, which the tree picker asks for.
        onEnable(type);
        // type is passed through, so only a 2 from the SD dialog opens the picker.
        openSdCardTree(type);
    }

    @Override
    public void onCancel(int type) {
        // Only the SD card dialog (type 2) reacts to cancel; it turns SD saving off and shows the
        // toast.
        if (type == 2) {
            showNoPermission();
        }
    }

    @Override
    public void onEnable(int fromWhere) {

        if (fromWhere == 2) {
            // Saving to the SD card is switched off here; handleUri switches it back on only after
            // a tree is granted.
            CameraPreferences.getInstance().setSaveInSdCard(false);
        }

    }

    public final void saveState(Bundle outState) {
        GuideConfig config;
        // Nothing is written when there is no selector or config. onCreate then restores the
        // defaults of a missing key: 0 for max and requestCode, false for the flags, null for
        // fromSource.
        AlbumSharedData selector = this.presenter;
        if (selector != null) {
            config = selector.getConfig();
            if (config != null) {
                outState.putInt("requestCode", config.getRequestCode());
                outState.putBoolean("showCamera", config.isShowCamera());
                outState.putBoolean("hasNext", config.isHasNext());
                outState.putBoolean("sticker", config.isSticker());
                outState.putBoolean("portrait", config.isPortrait());
                outState.putInt("max", config.getMax());
                outState.putInt("toWhere", config.getToWhere());
                outState.putString("fromSource", config.getFromSource());
                // The two Parcelables are written only when present; on restore, a missing key
                // gives null and fails the instanceof check.
                BitmapCallback puzzleResult = config.getBitmapCallback();
                if (puzzleResult != null) {
                    if (DEBUG) {
                        Log.e("MediaSelectActivity", "onSaveInstanceState -- PuzzleResult");
                    }

                    outState.putParcelable("PuzzleResult", puzzleResult);
                }

                PickResultOperation resultOperation = config.getResultOperation();
                if (resultOperation != null) {
                    if (DEBUG) {
                        Log.e("MediaSelectActivity", "onSaveInstanceState -- ResultOperation");
                    }

                    outState.putParcelable("ResultOperation", resultOperation);
                }

                puzzleResult = config.getBitmapCallback();
                if (puzzleResult != null) {
                    outState.putParcelable("PuzzleResult", puzzleResult);
                }
            }
        }

    }

    public final void dumpTrace() {
        // All three conditions are needed: a non-empty external directory, the write-trace
        // preference, and the SD feature flag.
        CharSequence externalDir = StoragePaths.externalDir;
        boolean isEmpty = externalDir == null || externalDir.length() == 0;

        if (!isEmpty && CameraPreferences.getInstance().isWriteTrace() && FeatureFlags.SDCARD_ENABLED) {
            try {
                File f = new File(StoragePaths.cacheDir, "trace.txt");
                // An empty cache trace file is created when none exists, so the export always has
                // a source file.
                if (!f.exists()) {
                    f.createNewFile();
                }

                File f2 = new File(StoragePaths.externalDir, "trace.txt");
                SdCardExportHelper.exportTrace(this, f.getAbsolutePath(), f2.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                // A missing SD permission leads to the dialog, whose buttons return here as
                // onConfirm or onCancel with type 2.
                if (e instanceof NoPermissionException) {
                    this.showSdCardPermissionDialog();
                }
            }
        }
    }

    public final void showSdCardPermissionDialog() {
        String title = this.getString(R.string.aip);
        String description = this.getString(R.string.aio);
        String cancel = this.getString(R.string.dt);
        String turnOn = this.getString(R.string.ap1);
        // Type 2 is the value the dialog hands back to onConfirm and onCancel, which both check
        // for it before acting on the SD card.
        CommonDialogFragment dialog = CommonDialogFragment.newInstance(this, title, description, 2, cancel, turnOn, true, true);
        dialog.setListener(this);
        dialog.show(this.getSupportFragmentManager(), "sdCardPermissionDialog");
    }

    public final void handleUri(Uri uri) {
        // The tree URI is stored as a string, so a null URI is kept as the text "null".
        SdCardExportHelper.saveTreeUri(String.valueOf(uri));
        Context applicationContext = this.getApplicationContext();
        // Flag 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus FLAG_GRANT_WRITE_URI_PERMISSION (2),
        // so read and write access to the tree stays granted across restarts.
        applicationContext.getContentResolver().takePersistableUriPermission(Uri.parse(String.valueOf(uri)), 3);
        // SD saving is enabled only after the permission has been taken, then the success toast is
        // shown.
        CameraPreferences.getInstance().setSaveInSdCard(true);
        ToastUtils.show(this.getApplicationContext(), AppFacade.getContext().getString(R.string.cd), 1);
    }

    @Override
    public MediaLoader createLoader() {
        return new PortraitLoader();
    }

    public final void showLoadingOverlay() {
        // Reuses the existing overlay or creates one, and keeps it in the field so onDestroy can
        // clear its listener.
        LoadingOverlay overlay = this.loadingOverlay != null ? this.loadingOverlay : new LoadingOverlay();
        this.loadingOverlay = overlay;
        if (overlay != null) {
            overlay.show("close", this, 110, false);
        }

    }

    @Override
    public void openCamera() {
        // Camera opened from the album, with edit mode 20 and an album_media source.
        Bundle bundle = BundleKt.bundleOf(
                new Pair<>("camera_to_gallery", true),
                new Pair<>("gallery_to_camera", true),
                new Pair<>("EDIT_MODE", 20),
                new Pair<>("form_source", "album_media"));
        Intent cameraIntent = new Intent(this, CameraActivity.class);
        cameraIntent.putExtras(bundle);
        // Request code 2000 is not 10000, so the camera's result is passed to the fragment in
        // onActivityResult.
        this.startActivityForResult(cameraIntent, 2000);
    }

    @Override
    public void openSettings() {
        SettingsLauncher.launchSettings(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (DEBUG) {
            Log.e("MediaSelectActivity", "onSaveInstanceState");
        }

        this.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ap;
    }

    public static final String EXTRA_LAUNCH_FROM = "launch_from";
    public static final String EXTRA_LAUNCH_PAGE = "launch_page";
    public static final String EXTRA_LAUNCH_ID = "launch_id";
    public static final String EXTRA_LAUNCH_PATH = "launch_path";

    /**
     * The picker opened from a notice: a plain launch (one photo, as from outside), with where it
     * came from and the picture the notice showed.
     */
    public static Intent createIntent(Context context, app.base.common.notification.launch.LaunchInfo launchInfo, String path) {
        // No selector is pushed here, so onCreate uses whatever getPresenter returns, or its
        // single-image default when that is null.
        Intent intent = new Intent(context, MediaSelectActivity.class);
        // The launch details are optional, but the path extra is always put, even when it is null.
        if (launchInfo != null) {
            intent.putExtra(EXTRA_LAUNCH_FROM, launchInfo.from);
            intent.putExtra(EXTRA_LAUNCH_PAGE, launchInfo.page);
            intent.putExtra(EXTRA_LAUNCH_ID, launchInfo.id);
        }
        intent.putExtra(EXTRA_LAUNCH_PATH, path);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The picker's launcher under the name the guide uses: the same as {@link Companion#launch}. */
    public static final Launcher Launcher = new Launcher();

    /**
     * Adds no logic of its own; it only forwards to Companion.launch, which in turn calls start.
     */
    public static final class Launcher {
        public final void launch(Activity activity, GuideConfig config) {
            Companion.launch(activity, config);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The selector is pushed when the intent is built, so the caller must start the intent;
         * finish then pops that entry.
         */
        public final Intent newIntent(Context activity, GuideConfig config) {
            ImageStore.INSTANCE.getSelectedList().add(new AlbumSharedData(config));
            return new Intent(activity, MediaSelectActivity.class);
        }

        public final Intent createIntent(Context activity, GuideConfig config) {
            return newIntent(activity, config);
        }

        public final void launch(Activity activity, GuideConfig config) {
            start(activity, config);
        }

        /**
         * The selector is pushed before the activity starts, so onCreate finds it through
         * getPresenter.
         */
        public final void start(Activity activity, GuideConfig config) {
            Intent intent = new Intent(activity, MediaSelectActivity.class);
            // A request code of -1 is mapped to 3000; for example, -1 becomes 3000 and 5 stays 5.
            int requestCode = config.getRequestCode() == -1 ? 3000 : config.getRequestCode();
            ImageStore.INSTANCE.getSelectedList().add(new AlbumSharedData(config));
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Delegates to the no-argument constructor; the static block calls it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
