package app.gallery.guide.item.portrait;

import android.app.Activity;
import android.content.Context;

import bolts.Task;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import album.ui.AlbumListView;
import album.ui.ScrollCallback;
import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;
import app.gallery.guide.item.common.MediaStoreHelper;
import app.gallery.guide.item.AppHolder;
import app.gallery.guide.item.model.AdView;
import app.ui.loading.overlay.OverlayHost;
import app.ui.loading.overlay.base.BasePresenter;
import app.ads.camera.util.ToastUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumListPresenter extends BasePresenter implements ScrollCallback {
    public static final Unit onImagesLoaded(AlbumListPresenter what, AlbumListView view, Task it) {
        Intrinsics.checkNotNullParameter(what, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        // Skips the update when the task or its result is null, or when the host activity is
        // finishing or destroyed, so a late background result never touches a dead view.
        if (!(it == null || it.getResult() == null) && !what.isHostGone()) {
            // Clears before adding so the list holds only the latest query; repeated loads replace
            // the data instead of appending duplicates.
            what.pictures.clear();
            what.pictures.addAll((Collection) it.getResult());
            view.setData(what.pictures);
        }
        // Returns the same value whether or not the list was updated.
        return Unit.INSTANCE;
    }
    public static final ArrayList loadImages(Context ctx) {
         Intrinsics.checkNotNullParameter(ctx, "$ctx");
         return MediaStoreHelper.queryImages(ctx);
    }
    public ArrayList<AdView> pictures = new ArrayList<>();
    @Override
    public void onItemClick(int position) {
        if (isHostGone()) {
            return;
        }
        OverlayHost host = getHost();
        Context it = host == null ? null : host.getContext2();
        Context context = it;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }
        // The album mode takes priority over the image and video checks below; when it is enabled,
        // the tap only shows the single photo in the list view.
        AlbumSharedData albumSelector = ImageStore.INSTANCE.getSelector();
        // Comparing against Boolean.TRUE treats a missing selector the same as a disabled flag, so
        // a null selector falls through to the next branch.
        if (Intrinsics.areEqual(albumSelector == null ? null : Boolean.valueOf(albumSelector.isAlbumEnabled()), Boolean.TRUE)) {
            OverlayHost listHost = getHost();
            AlbumListView listView = listHost instanceof AlbumListView ? (AlbumListView) listHost : null;
            if (listView == null) {
                return;
            }
            // A position outside the list yields null and the tap is ignored.
            AdView p = CollectionsKt.getOrNull(pictures, position);
            if (p == null) {
                return;
            }
            // The file may have been removed since the list was loaded; the user gets a toast and
            // the deleted-photo handler runs instead of opening a missing file.
            if (!(new File(p.path)).exists()) {
                ToastUtils.showToast(activity, activity.getString(AppHolder.photo_has_already_deleted));
                MediaStoreHelper.showDeletedPhoto(activity, p.path);
                return;
            }
            String path = p.path;
            Intrinsics.checkNotNullExpressionValue(path, "p.path");
            listView.showPhoto(path);
            return;
        }
        AlbumSharedData imageSelector = ImageStore.INSTANCE.getSelector();
        if (Intrinsics.areEqual(imageSelector == null ? null : Boolean.valueOf(imageSelector.isImageEnabled()), Boolean.TRUE)) {
            AlbumSharedData videoSelector = ImageStore.INSTANCE.getSelector();
            // This single-image preview applies only when images are enabled and video is not; any
            // other combination uses the full list viewer below.
            if (!Intrinsics.areEqual(videoSelector == null ? null : Boolean.valueOf(videoSelector.isVideoEnabled()), Boolean.TRUE)) {
                /* Only show images. */
                AdView p = CollectionsKt.getOrNull(pictures, position);
                if (p == null) {
                    return;
                }
                if (!(new File(p.path)).exists()) {
                    ToastUtils.showToast(activity, activity.getString(AppHolder.photo_has_already_deleted));
                    MediaStoreHelper.showDeletedPhoto(activity, p.path);
                    return;
                }
                ArrayList<AdView> image = new ArrayList<>();
                image.add(p);
                AlbumSharedData selector;
                // The selector is read again because it may have become null since the checks
                // above.
                if ((selector = ImageStore.INSTANCE.getSelector()) == null) {
                    return;
                }
                selector.openPreview(activity, image, true);
                return;
            }
        }

        OverlayHost listHost = getHost();
        AlbumListView listView = listHost instanceof AlbumListView ? (AlbumListView) listHost : null;
        if (listView == null) {
            return;
        }
        AdView p = CollectionsKt.getOrNull(pictures, position);
        if (p == null) {
            return;
        }
        if (!(new File(p.path)).exists()) {
            ToastUtils.showToast(activity, activity.getString(AppHolder.photo_has_already_deleted));
            MediaStoreHelper.showDeletedPhoto(activity, p.path);
            return;
        }
        // Passes the whole list with the position so the viewer can page through every picture,
        // unlike the single-item branches above.
        listView.openPhoto(pictures, position);
    }
    @Override
    public void loadPictures() {
        OverlayHost host = getHost();
        AlbumListView view = host instanceof AlbumListView ? (AlbumListView) host : null;
        if (view == null) {
            return;
        }
        Context ctx = view.getContext2();
        if (ctx == null) {
            return;
        }
        // Query images off the main thread, then deliver them to the view on the UI thread.
        Task.callInBackground(()->loadImages(ctx)).continueWith(task->onImagesLoaded(this, view, task), Task.UI_THREAD_EXECUTOR);
    }
    /**
     * Counts a host without an Activity context as gone, which also blocks clicks and result
     * delivery in that case.
     */
    public final boolean isHostGone() {
        OverlayHost host = getHost();
        Context it = host == null ? null : host.getContext2();
        Context context = it;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
