/*
 * Shows one album's photos in a three-column grid and passes user actions between the grid
 * adapter, a presenter and an AlbumSharedData selector supplied from outside. The presenter is
 * created in onCreate and driven by lifecycle calls: resume with the album id, pause, and
 * updateAlbum. It sends results back through the AlbumView methods such as showDataListToView and
 * updateData, which fill the adapter. Before each full refresh, selected ids are read from the
 * global AppHolder session and copied into the adapter. A loading animation, an optional cut-out
 * guide bound to the camera cell and a single ad slot are shown or hidden around each data load.
 * Callers must call setPhotoSelector, because adapter events for selecting, deleting, opening the
 * camera and showing photos are dropped while the selector is null.
 */
package app.gallery.feature.album.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;
import java.util.List;

import app.widget.JsonAnimationView;
import app.config4.FlagConfig;
import app.camera.permission.GlobalState;
import app.ui.base.BaseFragment;
import app.gallery.guide.item.GalleryViewIds;
import app.gallery.feature.album.LayoutRes2;
import app.gallery.feature.album.StringRes2;
import album.photo.adapter.AlbumPhotoAdapter;
import album.photo.adapter.PickerListener;
import app.gallery.feature.album.presenter.AlbumView;
import app.gallery.feature.album.host.AlbumLoadingStyle;
import app.album.common.AlbumSharedData;
import app.gallery.guide.item.model.Album;
import app.gallery.feature.album.model.AlbumPageConfig;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.feature.album.model.AlbumPagePhoto;
import app.gallery.feature.album.model.PictureActionListener;
import app.gallery.feature.album.model.AlbumAdDisplay;
import app.gallery.guide.item.model.ViewBinder;
import app.gallery.feature.album.presenter.AlbumPagePresenter;
import app.gallery.guide.item.AppHolder;
import app.gallery.feature.album.state.GallerySession;
import app.gallery.feature.album.state.GalleryLoaderState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implements AlbumView to receive the presenter's results and PickerListener to receive the
 * adapter's item events.
 */
public final class AlbumPageFragment extends BaseFragment implements AlbumView, PickerListener {

    /**
     * Holds the newInstance factory.
     */
    public static final Companion Companion;

    /**
     * Static, so one switch covers every instance; it only gates log output and is false unless
     * set elsewhere.
     */
    public static boolean debug;
    /**
     * Created once in the constructor, so it outlives view re-creation; onDestroy releases its
     * data.
     */
    public final AlbumPhotoAdapter adapter;
    /**
     * Null until onCreate; every use is null-checked, so presenter calls made before onCreate are
     * silently skipped.
     */
    public AlbumPagePresenter apiCallback;

    /**
     * Starts true and is cleared by showAd after its first run with a view context; nothing in
     * this class sets it back.
     */
    public boolean adEnabled;

    /**
     * Null means no album is chosen: onResume then passes -1 to the presenter, and onShowPhotos
     * falls back to the recent-album string.
     */
    public Album album;

    /**
     * While true, update ignores new albums, and showDataListToView drops incoming data as long as
     * the session's ViewBinder is still valid.
     */
    public boolean guideShowing;

    /**
     * Supplied through setPhotoSelector and cleared in onDestroy, after which adapter events that
     * need it do nothing.
     */
    public AlbumSharedData photoSelector;
    /**
     * Receives onScrollBusy while the grid settles after a fling and onScrollIdle when scrolling
     * stops.
     */
    public AlbumScrollStateListener adItemCallback;
    /**
     * The only posted task in this class is the delayed loading animation;
     * removeCallbacksAndMessages(null) clears every pending task at once.
     */
    public final Handler handler;

    static {
        Companion = new Companion(null);
    }

    /**
     * The index listener is attached before the presenter exists, so index events that arrive
     * before onCreate are dropped.
     */
    public AlbumPageFragment() {
        adEnabled = true;
        AlbumPhotoAdapter adapter = new AlbumPhotoAdapter(this);

        // Adapts the adapter's Kotlin Function1 index callback; invoke unboxes the Number argument
        // to an int.
        final class ItemIndexFunction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                return invokeIndex(((Number) o).intValue());
            }

            /**
             * Returns Unit when the index reached the presenter and null when there was no
             * presenter yet.
             */
            public final Unit invokeIndex(int i) {
                AlbumPagePresenter callback = AlbumPageFragment.this.apiCallback;
                Unit unit;
                if (callback == null) {
                    unit = null;
                } else {
                    callback.onItemIndex(i);
                    unit = Unit.INSTANCE;
                }
                return unit;
            }

            public ItemIndexFunction() {
                // Arity one, matching the single index argument.
                super(1);
            }
        }

        adapter.setIndexListener(new ItemIndexFunction());
        Unit unit = Unit.INSTANCE;
        this.adapter = adapter;
        // Bound to the main looper so the posted animation task can touch views on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Empty on purpose: setting any click listener makes the animation container clickable, so
     * taps on it are consumed and do not reach views behind it.
     */
    public static final void onGuideClick(View view) {

    }

    /**
     * Falls back to an empty list when there is no session or it has no ids, then rebinds every
     * row so selection marks match the session.
     */
    public final void refreshAdapter() {
        AppHolder instance = AppHolder.instance;
        GallerySession selector = instance.getSelector();
        List<Long> list = null;
        if (selector == null) {
            list = null;
        } else {
            list = selector.getSelectedIds();
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        adapter.setSelectedIds(list);
        adapter.notifyDataSetChanged();
    }

    public final boolean isGuideShowing() {
        return guideShowing;
    }

    /**
     * Only tries to show the cut-out guide. It is posted to the RecyclerView after setData, so it
     * runs on a later main-thread pass, when the adapter may already report its camera item view.
     */
    private final void hideLoadingLater() {
        showCutOutGuideView();
    }


    /**
     * The int passed in comes from AlbumLoadingStyle.getDelay and goes straight to setAnimation;
     * the actual wait before this runs is the fixed 1000 ms in onReload.
     */
    private final void showLoadingAnim(int delay) {
        View view = getView();
        RelativeLayout animContainer = (RelativeLayout) (view == null ? null : view.findViewById(GalleryViewIds.rl_anim_container));
        if (animContainer != null) {
            animContainer.setVisibility(View.VISIBLE);
            animContainer.setOnClickListener(AlbumPageFragment::onGuideClick);
        }
        View view1 = getView();
        JsonAnimationView animView = (JsonAnimationView) (view1 != null ? view1.findViewById(GalleryViewIds.la_loading_view) : null);
        if (animView != null) {
            animView.setImageAssetsFolder("anim");
            animView.setAnimation(delay);
            animView.playAnimation();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // One presenter per fragment creation; it is registered with setCallbackHolder before
        // being stored, so later lifecycle calls can reach it.
        AlbumPagePresenter callback = new AlbumPagePresenter();
        setCallbackHolder(callback);
        Unit unit = Unit.INSTANCE;
        this.apiCallback = callback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(LayoutRes2.fragment_album_media, group, false);
    }

    @Override
    public void onDestroy() {
        // Dropping the selector first stops further adapter events from being forwarded while the
        // adapter data is released.
        super.onDestroy();
        photoSelector = null;
        adapter.releaseData();

        if (debug) {
            Log.d("AlbumMediaFragment", "onDestroy");
        }
        // Cancels a pending showLoadingAnim so it cannot run against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        GalleryLoaderState instance = GalleryLoaderState.instance;
        // The ready flag is cleared only when the loader reports both initialized and ready; any
        // other state is left untouched.
        if (instance.isInitialized() && instance.isReady()) {
            instance.setReady(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (z) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (debug) {
            Log.v("AlbumMediaFragment", "onPause");
        }
        AlbumPagePresenter callback = this.apiCallback;
        if (callback != null) {
            callback.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the activity guards, so the paused flag is cleared even when the presenter
        // is not resumed.
        AppHolder.instance.setPaused(false);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!isAdded() || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (debug) {
            Log.v("AlbumMediaFragment", "onResume");
        }
        Album currentAlbum = album;
        // For example, with no album set the presenter receives resume(-1).
        long id = currentAlbum == null ? -1L : currentAlbum.getId();
        AlbumPagePresenter callback = this.apiCallback;
        if (callback != null) {
            callback.resume(id);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Three columns; a full-span item takes all three, so it sits alone on its row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // For example, if position 0 is a full-span item it returns 3 and fills the row,
                // and the next three positions return 1 each and share the following row.
                return AlbumPageFragment.this.adapter.isFullSpanItem(i) ? 3 : 1;
            }
        });
        View view1 = getView();
        RecyclerView recyclerView = (RecyclerView) (view1 == null ? null : view1.findViewById(GalleryViewIds.recyclerView));
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            SimpleItemAnimator animator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
            if (animator != null) {
                // Turning off change animations stops rows from cross-fading when selection
                // updates rebind them.
                animator.setSupportsChangeAnimations(false);
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);
                    FragmentActivity activity = AlbumPageFragment.this.getActivity();
                    if (activity == null) {
                        return;
                    }
                    if (!(!AlbumPageFragment.this.isAdded() || activity.isDestroyed() || activity.isFinishing())) {
                        // State 0 is SCROLL_STATE_IDLE and 2 is SCROLL_STATE_SETTLING. State 1,
                        // dragging, changes nothing, so image loading continues during a finger
                        // drag and pauses only while a fling settles.
                        if (newState != 0) {
                            if (newState == 2) {
                                Glide.with(activity).pauseRequests();
                                AlbumScrollStateListener callback = AlbumPageFragment.this.getAdItemCallback();
                                if (callback != null) {
                                    callback.onScrollBusy();
                                }
                            }
                        } else {
                            Glide.with(activity).resumeRequests();
                            AlbumScrollStateListener callback = AlbumPageFragment.this.getAdItemCallback();
                            if (callback != null) {
                                callback.onScrollIdle();
                            }
                        }
                    }
                }
            });
            // The grid is registered with the session's GuideConfig only when the ad flag is on
            // and the session provides one; its picture clicks then go to the presenter.
            if (FlagConfig.isShowAd()) {
                AppHolder instance = AppHolder.instance;
                GallerySession selector = instance.getSelector();
                GuideConfig guideConfig = null;
                AlbumPageConfig config = selector == null ? null : selector.getConfig();
                if (config != null) {
                    guideConfig = config.getRegister();
                }
                if (guideConfig != null) {
                    guideConfig.register(recyclerView, "gallery_page", new PictureActionListener() {
                        @Override
                        public void onPictureClick(int i, AlbumPagePhoto picture) {
                            Intrinsics.checkNotNullParameter(picture, "picture");
                            AlbumPagePresenter callback = AlbumPageFragment.this.apiCallback;
                            if (callback != null) {
                                callback.onItemClick(i, picture);
                            }
                        }

                        @Override
                        public void onPictureLongClick(int i, AlbumPagePhoto picture, boolean z) {
                            Intrinsics.checkNotNullParameter(picture, "picture");
                            AlbumPagePresenter callback = AlbumPageFragment.this.apiCallback;
                            if (callback != null) {
                                callback.onItemLongClick(i, picture, z);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * While the guide is showing, the new album is neither stored nor sent to the presenter.
     */
    public final void update(Album album) {
        Intrinsics.checkNotNullParameter(album, "album");
        if (debug) {
            Log.d("AlbumMediaFragment", Intrinsics.stringPlus("update -- ", album));
        }
        if (guideShowing) {
            if (debug) {
                Log.v("AlbumMediaFragment", "update -- guide is shown");
                return;
            }
            return;
        }
        this.album = album;
        long id = album == null ? -1L : album.getId();
        AlbumPagePresenter callback = this.apiCallback;
        if (callback != null) {
            callback.updateAlbum(id);
        }
    }

    @Override
    public void onItemDeleted(AlbumPagePhoto picture, int index) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        if (debug) {
            Log.i("AlbumMediaFragment", Intrinsics.stringPlus("onItemDeleted -> picture: ", picture.path));
        }
        // Deletions take effect only through the selector; without one, the removed picture stays
        // in the shared data.
        AlbumSharedData selector = photoSelector;
        if (selector != null) {
            selector.removePicture(picture);
        }
    }

    @Override
    public boolean canTakePhoto() {
        AlbumSharedData selector = photoSelector;
        // Reports false when no selector has been set, so the camera action is treated as
        // unavailable.
        return selector == null ? false : selector.canTakePhoto();
    }

    @Override
    public void onSelectionChanged(ArrayList<AlbumPagePhoto> list, int index) {
        Intrinsics.checkNotNullParameter(list, "list");
        AlbumPagePresenter callback = this.apiCallback;
        if (callback != null) {
            callback.setSelectedIndex(index);
        }
        // The global state moves from 1 to 2 only; any other value is left as it is.
        int state = GlobalState.instance.getState();
        if (state == 1) {
            GlobalState.instance.setState(2);
        }
    }

    @Override
    public void updateData(List<Object> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        adapter.setData(data);
    }

    /**
     * Unlike update, stores the album without the guide check and without telling the presenter;
     * the presenter sees it on the next onResume.
     */
    public final void setAlbum(Album album) {
        this.album = album;
    }

    @Override
    public void onOpenCamera() {
        if (debug) {
            Log.d("AlbumMediaFragment", "openCamera() called ");
        }
        AlbumSharedData selector = photoSelector;
        if (selector != null) {
            selector.openCamera();
        }
    }

    @Override
    public void onItemSelected(AlbumPagePhoto picture, int index) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        if (debug) {
            Log.d("AlbumMediaFragment", Intrinsics.stringPlus("onItemSelected -> picture: ", picture.path));
        }
        AlbumSharedData selector = photoSelector;
        if (selector != null) {
            // Does nothing when no selector has been set.
            selector.selectPicture(picture);
        }
    }

    public final void setAdItemCallback(AlbumScrollStateListener callback) {
        this.adItemCallback = callback;
    }

    public final void setGuideShowing(boolean z) {
        this.guideShowing = z;
    }

    @Override
    public void onShowPhotos(ArrayList<AlbumPagePhoto> data, int id) {
        Intrinsics.checkNotNullParameter(data, "data");
        AlbumSharedData selector = photoSelector;
        if (selector != null) {
            Album currentAlbum = album;
            String name = currentAlbum == null ? null : currentAlbum.getName();
            if (name == null) {
                name = getString(StringRes2.album_recent);
                Intrinsics.checkNotNullExpressionValue(name, "getString(R.string.album_recent)");
            }
            selector.showAlbumData(data, id, name);
        }
    }

    @Override
    public void onTakePhotoSelected(AlbumPagePhoto picture, int position) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        if (debug) {
            Log.e("AlbumMediaFragment", "onTakePhotoSelected -- " + picture + " , " + position);
        }
        onItemSelected(picture, position);
    }

    /**
     * Binds the guide only when the session tip equals the String "cutout", the adapter has a
     * camera item view, and the session's ViewBinder reports valid. If any of these fails, it
     * returns without side effects.
     */
    public final void showCutOutGuideView() {
        if (debug) {
            Log.d("AlbumMediaFragment", "showCutOutGuideView");
        }
        GallerySession selector = AppHolder.instance.getSelector();
        AlbumPageConfig config = selector == null ? null : selector.getConfig();
        CharSequence tip = "";
        if (config != null) {
            CharSequence tip1 = config.getTip();
            if (tip1 != null) {
                tip = tip1;
            }
        }

        // Compared with equals, so the tip must be equal to the String "cutout"; a CharSequence of
        // another type does not match.
        if ((tip.length() == 0) || !Intrinsics.areEqual(tip, "cutout")) {
            return;
        }
        if (debug) {
            Log.d("AlbumMediaFragment", Intrinsics.stringPlus("showCutOutGuideView -- ", adapter.getCameraItemView()));
        }
        View view = adapter.getCameraItemView();
        // With no camera cell bound yet, nothing happens; the next showDataListToView posts
        // another attempt.
        if (view == null) {
            return;
        }
        GallerySession selector1 = AppHolder.instance.getSelector();
        AlbumPageConfig config1 = selector1 == null ? null : selector1.getConfig();
        if (config1 != null) {
            ViewBinder binder = config1.getBinder();
            if (binder != null) {
                if (binder.isValid()) {
                    // The flag is set before binding. Clearing the adapter's camera view
                    // afterwards makes later attempts stop at the null check, so each camera view
                    // is bound at most once.
                    setGuideShowing(true);
                    binder.bind(view);
                    adapter.setCameraItemView(null);
                    return;
                }
                if (debug) {
                    Log.e("AlbumMediaFragment", "showCutOutGuideView: 不满足条件");
                }
            }
        }
    }

    @Override
    public void onCropPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        ComponentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The crop screen receives the path under "image_path". It is started from the activity,
        // not the fragment, so the result arrives in the activity's onActivityResult with request
        // code 5000.
        Intent i = new Intent(activity, AlbumCropActivity.class);
        i.putExtra("image_path", path);
        activity.startActivityForResult(i, 5000);
    }

    @Override
    public void showDataListToView(List<? extends Object> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!isAdded() || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (debug) {
            Log.d("AlbumMediaFragment", "showDataListToView() called  with: dataSize = [" + data.size() + "]");
        }
        // While the guide is showing with a valid binder, the whole update is dropped, including
        // the ad and the animation stop; with no binder, or an invalid one, it proceeds despite
        // the flag.
        if (guideShowing) {
            GallerySession selector = AppHolder.instance.getSelector();
            ViewBinder binder = null;
            AlbumPageConfig config = selector == null ? null : selector.getConfig();
            if (config != null) {
                binder = config.getBinder();
            }
            if (binder == null ? false : binder.isValid()) {
                return;
            }
        }
        // Empty data only shows the placeholder (0 is View.VISIBLE); the adapter keeps its
        // previous rows.
        if (data.isEmpty()) {
            View view = getView();
            RelativeLayout noPhotoGalleryLayout = (RelativeLayout) (view != null ? view.findViewById(GalleryViewIds.no_photo_gallery_layout) : null);
            if (noPhotoGalleryLayout != null) {
                noPhotoGalleryLayout.setVisibility(0);
            }
        } else {
            View view = getView();

            // 8 is View.GONE.
            RelativeLayout noPhotoGalleryLayout = (RelativeLayout) (view == null ? null : view.findViewById(GalleryViewIds.no_photo_gallery_layout));
            if (noPhotoGalleryLayout != null) {
                noPhotoGalleryLayout.setVisibility(8);
            }
            GallerySession config = AppHolder.instance.getSelector();

            List<Long> list = config == null ? null : config.getSelectedIds();
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            // Ids are set before the data so new rows bind with the current selection.
            adapter.setSelectedIds(list);
            adapter.setData(data);
            View view1 = getView();

            RecyclerView recyclerView = (RecyclerView) (view1 != null ? view1.findViewById(GalleryViewIds.recyclerView) : null);
            if (recyclerView != null) {
                recyclerView.post(
                        () -> hideLoadingLater()
                );
            }
        }
        // For example, 100 items show no ad and 101 items do; empty data never reaches showAd.
        if (data.size() > 100) {
            showAd();
        } else if (debug) {
            Log.d("AlbumMediaFragment", "photo size is " + data.size() + ",less than 100,load ad ignore");
        }
        hideLoadingAnim();
    }

    public final AlbumScrollStateListener getAdItemCallback() {
        return adItemCallback;
    }

    @Override
    public void onReload() {
        // Stops any loading in progress and drops pending tasks before deciding whether to
        // schedule the animation.
        AlbumSharedData selector = photoSelector;
        if (selector != null) {
            selector.stopLoading();
        }
        handler.removeCallbacksAndMessages(null);
        AppHolder instance1 = AppHolder.instance;
        GallerySession selector1 = instance1.getSelector();
        AlbumLoadingStyle adStyle = selector1 == null ? null : selector1.getAdStyle();
        int i = 0;
        if (adStyle == null) {
            i = 0;
        } else {
            i = adStyle.getDelay();
        }

        // With no style, or a delay of 0 or less, no animation is scheduled. With getDelay()
        // returning 3, showLoadingAnim(3) runs after 1000 ms unless hideLoadingAnim or onDestroy
        // cancels it first.
        if (i > 0) {
            // Copied into an effectively final local so the lambda can capture it.
            int delay = i;
            handler.postDelayed(() -> showLoadingAnim(delay), 1000L);
        }
    }

    public final void hideLoadingAnim() {
        AlbumSharedData selector = photoSelector;
        if (selector != null) {
            selector.stopLoading();
        }
        // Clearing the handler means data that arrives within the 1000 ms window prevents the
        // loading animation from ever appearing.
        handler.removeCallbacksAndMessages(null);
        View view = getView();

        JsonAnimationView animView = (JsonAnimationView) (view == null ? null : view.findViewById(GalleryViewIds.la_loading_view));
        if (animView != null) {
            animView.stopAnimation();
        }
        View view1 = getView();
        RelativeLayout animView1 = (RelativeLayout) (view1 != null ? view1.findViewById(GalleryViewIds.rl_anim_container) : null);
        if (animView1 != null) {
            animView1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Does nothing when no selector has been set.
        AlbumSharedData selector = photoSelector;
        if (selector != null) {
            selector.reload();
        }
    }

    // The ad is shown at most once per fragment instance.
    public final void showAd() {
        // With no view or context it returns before adEnabled is cleared, so a later call can
        // still show the ad.
        if ((getView() == null ? null : getView().getContext()) == null) {
            return;
        }

        if (adEnabled) {
            View view = getView();

            ((FrameLayout) (view == null ? null : view.findViewById(GalleryViewIds.shot_ad_view)))
                    .setVisibility(View.VISIBLE);

            GallerySession selector = AppHolder.instance.getSelector();
            AlbumPageConfig config = selector == null ? null : selector.getConfig();
            if (config != null) {
                AlbumAdDisplay adView = config.getAdView();
                if (adView != null) {
                    Context context = requireView().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireView().context");
                    View view1 = getView();

                    View findViewById = view1 != null ? view1.findViewById(GalleryViewIds.shot_ad_view) : null;

                    Intrinsics.checkNotNullExpressionValue(findViewById, "shot_ad_view");
                    adView.showAdView(context, (FrameLayout) findViewById);
                }
            }
            // Cleared even when the session has no config or ad view, so such a run also uses up
            // the single ad chance.
            adEnabled = false;
        }
    }

    /**
     * Replaces the ids and rebinds every row.
     */
    public final void updateSelectedIds(List<Long> d) {
        Intrinsics.checkNotNullParameter(d, "d");
        adapter.setSelectedIds(d);
        adapter.notifyDataSetChanged();
    }

    public final void setPhotoSelector(AlbumSharedData selector) {
        this.photoSelector = selector;
    }


    public final void onImageSelected(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        AlbumPagePresenter callback = this.apiCallback;
        if (callback != null) {
            // Skipped when the presenter has not been created yet.
            callback.onPathSelected(path);
        }
    }


    /**
     * Sets the ids and then selects the given picture in the adapter, without the full
     * notifyDataSetChanged that updateSelectedIds does.
     */
    public final void updateSelection(List<Long> d, AlbumPagePhoto picture) {
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(picture, "picture");
        adapter.setSelectedIds(d);
        adapter.selectPicture(picture);
    }

    /**
     * Static accessors that let code outside an instance reach its adapter, its presenter and the
     * two private loading methods.
     */
    public static final AlbumPhotoAdapter access$getAdapter(AlbumPageFragment $this) {
        return $this.adapter;
    }

    public static final AlbumPagePresenter access$getApiCallback(AlbumPageFragment $this) {
        return $this.apiCallback;
    }

    public static final void access$hideLoadingLater(AlbumPageFragment $this) {
        $this.hideLoadingLater();
    }

    public static final void access$showLoadingAnim(AlbumPageFragment $this, int delay) {
        $this.showLoadingAnim(delay);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The album may be null; the presenter only learns its id at onResume.
         */
        public final AlbumPageFragment newInstance(Album album) {
            AlbumPageFragment portraitPage = new AlbumPageFragment();
            portraitPage.setAlbum(album);
            return portraitPage;
        }

        /**
         * The marker argument is unused; it only distinguishes this overload from the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
