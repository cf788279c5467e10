/*
 * Shows photos in a three-column grid backed by AlbumPhotoAdapter and passes the adapter's picker
 * events (clicks, long clicks, menu, refresh, layer open) on to an AlbumGridHost given through
 * setLayer; each event is dropped while no host is set. Selection state reaches the adapter before
 * items or pictures are added: setPictures reads ids from the ImageStore photo selector, while
 * updateSelection and selectPicture take ids from the caller. onCreate builds the presenter that
 * onResume and onPicturesLoaded later call. While the grid settles after a fling, a scroll
 * listener pauses Glide loads and the ad callback, and it resumes both when scrolling goes idle.
 */
package app.gallery.photo.album.portrait;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.AppHolder;
import app.gallery.photo.album.Ids;
import app.gallery.photo.album.AlbumPageLayouts;
import app.gallery.photo.album.tap.AlbumPhotoGridPresenter;
import app.gallery.photo.album.app.AlbumGridHost;
import app.gallery.photo.album.ui.AlbumGridScreen;
import album.ui.ScrollCallback;
import album.photo.adapter.AlbumPhotoAdapter;
import album.photo.adapter.PickerListener;
import app.gallery.guide.item.model.AdView;
import app.album.common.ImageStore;
import app.ui.base.BaseFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 画像一覧
 */
public final class AlbumPhotoGridFragment extends BaseFragment implements AlbumGridScreen, PickerListener {

    /**
     * Created when the field is initialised, with this fragment as its PickerListener, so adapter
     * events come back through the listener methods below; it is never null, even before onCreate.
     */
    public AlbumPhotoAdapter adapter = new AlbumPhotoAdapter(this);

    /**
     * Null until setLayer is called; every forwarding method below checks it and does nothing
     * while it is null.
     */
    public AlbumGridHost layer;
    public ScrollCallback scrollCallback;
    /**
     * Paused and resumed by the scroll listener in step with Glide's requests; it may be null.
     */
    public FlingPauseListener adItemCallback;

    /**
     * リストを更新する
     */
    @Override
    public void setPictures(final List<? extends AdView> data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // The selector may be null, and so may its id list; both cases fall back to an empty list,
        // so the adapter never receives null.
        final app.album.common.AlbumSharedData selector = ImageStore.INSTANCE.getPhotoSelector();
        final List<Long> selectedIds = selector == null ? null : selector.getSelectedIds();
        adapter.setSelectedIds(selectedIds == null
                ? CollectionsKt.emptyList()
                : selectedIds);
        adapter.setItems(data);
    }

    public void setLayer(final AlbumGridHost layer) {
        this.layer = layer;
    }

    public void updateSelection(final List<Long> d) {
        Intrinsics.checkNotNullParameter(d, "d");

        // The selection is replaced as a whole, and the full refresh then rebinds every cell,
        // since any id may have been added or removed.
        adapter.setSelectedIds(d);
        adapter.notifyDataSetChanged();
    }

    public void setAdItemCallback(final FlingPauseListener adItemCallback) {
        this.adItemCallback = adItemCallback;
    }

    public FlingPauseListener getAdItemCallback() {
        return adItemCallback;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new presenter is made on each onCreate, so a recreated fragment does not reuse the
        // presenter of the previous instance.
        final AlbumPhotoGridPresenter callback = new AlbumPhotoGridPresenter();
        initTapItem(callback);
        // The same AlbumPhotoGridPresenter is kept as the scroll callback. onResume and onPicturesLoaded use it,
        // and they skip the call if it is null.
        scrollCallback = callback;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        return inflater.inflate(AlbumPageLayouts.fragment_album_media, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        final ScrollCallback scrollCallback = this.scrollCallback;
        // Runs each time the fragment comes back to the foreground, not only the first time.
        if (scrollCallback != null) scrollCallback.onResumeLoad();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final View decorView = getView();

        final RecyclerView recyclerView = decorView == null
                ? null
                : ((RecyclerView) decorView.findViewById(Ids.recyclerView));

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            // Fixed span count: each row holds three photos.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

            final SimpleItemAnimator itemAnimator =
                    recyclerView.getItemAnimator() instanceof SimpleItemAnimator
                    ? ((SimpleItemAnimator) recyclerView.getItemAnimator())
                    : null;
            if (itemAnimator != null) {
                // With change animations off, rebinding a cell after a selection change redraws it
                // in place instead of cross-fading.
                itemAnimator.setSupportsChangeAnimations(false);
            }

            final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);

                    final FragmentActivity act = getActivity();
                    if (act == null) return;

                    // The listener can fire after the fragment is detached or while the activity
                    // is closing; Glide.with throws for a destroyed activity, so those cases
                    // return early.
                    if (!AlbumPhotoGridFragment.this.isAdded() || act.isDestroyed() || act.isFinishing())
                        return;

                    // SCROLL_STATE_DRAGGING has no case, so loading continues while the user drags
                    // and pauses only during a fling's settling.
                    switch (newState) {
                        // 画像のロードを止める〜再開する
                        case RecyclerView.SCROLL_STATE_IDLE:
                            Glide.with(act).resumeRequests();

                            final FlingPauseListener callback = getAdItemCallback();
                            if (callback != null) callback.resume();

                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            Glide.with(act).pauseRequests();

                            final FlingPauseListener callback_ = getAdItemCallback();
                            if (callback_ != null) callback_.pause();
                            break;
                    }
                }
            };
            // The listener is added to the RecyclerView of the view just created, so a recreated
            // view gets its own listener.
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public Context getContext2() {
        // Returns null when the fragment is not attached to a context.
        return getContext();
    }

    @Override
    public void onCropRequest(final String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        final ComponentActivity act = getActivity();
        if (act == null) return;

        Intent intent = new Intent(act, AlbumCropActivity.class);
        intent.putExtra("image_path", path);
        // Started from the activity, so the result goes to the activity's onActivityResult with
        // request code 5000, not to this fragment; the path travels under the "image_path" extra.
        act.startActivityForResult(intent, 5000);
    }

    @Override
    public void onRefresh() {
        final AlbumGridHost layer = this.layer;
        if (layer != null) {
            layer.refresh();
        }
    }

    @Override
    public void onPictureClick(final AdView picture, final int position) {
        Intrinsics.checkNotNullParameter(picture, "picture");

        final AlbumGridHost layer = this.layer;
        if (layer != null) layer.onPictureClick(picture);
    }

    @Override
    public void onPictureLongClick(final AdView picture, final int position) {
        Intrinsics.checkNotNullParameter(picture, "picture");

        final AlbumGridHost layer = this.layer;
        if (layer != null) layer.onLongClick(picture);
    }

    @Override
    public void onMenuAction(final ArrayList<AdView> data, final int position) {
        Intrinsics.checkNotNullParameter(data, "data");

        final AlbumGridHost layer = this.layer;
        if (layer != null)
            layer.showMenu(data, position, getString(AppHolder.sticker));
    }

    @Override
    public void onLayerClick() {
        final AlbumGridHost layer = this.layer;
        if (layer != null) layer.openLayer();
    }

    @Override
    public boolean isSelectMode() {
        final AlbumGridHost layer = this.layer;
        // Without a host the grid counts as not in select mode.
        return layer != null && layer.isSelectMode();
    }

    @Override
    public void onPicturesLoaded(final ArrayList<AdView> list, final int position) {
        Intrinsics.checkNotNullParameter(list, "list");

        final ScrollCallback scrollCallback = this.scrollCallback;
        // Only the scroll position is used here; the loaded list itself is not read.
        if (scrollCallback != null) scrollCallback.scrollTo(position);
    }

    public void selectPicture(final List<Long> d, final AdView picture) {
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(picture, "picture");

        // idの一覧を持っておく
        adapter.setSelectedIds(d);
        // The ids are set before the picture is added, so the adapter already holds the current
        // selection when the new item is inserted.
        adapter.addPicture(picture);
    }
}
