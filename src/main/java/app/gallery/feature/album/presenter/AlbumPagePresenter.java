package app.gallery.feature.album.presenter;

import java.util.ArrayList;
import java.util.List;

import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;
import app.album.listener.AlbumDataSource;
import app.album.listener.AlbumDataListener;
import app.gallery.feature.album.model.AlbumPagePhoto;
import app.gallery.guide.item.BaseGalleryPresenter;
import app.gallery.guide.item.model.AdView;
import app.ui.loading.overlay.OverlayHost;

/**
 * Presenter of the gallery album page: it has the open picker's photo source read the photos of
 * the chosen album (-1: recent photos) and shows them, and turns taps on the list into picks,
 * crops and previews.
 */
public final class AlbumPagePresenter extends BaseGalleryPresenter implements AlbumDataListener {
    public long albumId = -1L;
    public int selectedIndex = -1;
    public String pendingPath = "";
    public final ArrayList<Object> items = new ArrayList<>();
    public AlbumDataSource style;

    private AlbumView view() {
        OverlayHost host = host();
        return host instanceof AlbumView ? (AlbumView) host : null;
    }

    public final void resume(long id) {
        if (style != null) style.resume();
        updateAlbum(id);
    }

    @Override
    public void pause() {
        if (style != null) style.pause();
    }

    public final void updateAlbum(long id) {
        albumId = id;
        AlbumView view = view();
        if (view == null) return;
        AlbumSharedData selector = ImageStore.INSTANCE.getLayer();
        style = selector == null ? null : selector.getStyle();
        if (style == null) {
            view.showDataListToView(new ArrayList<>());
            return;
        }
        view.onReload();
        style.attach(this);
        style.loadData();
    }

    @Override
    public void onDataChanged(boolean dataChanged) {
        AlbumView view = view();
        if (view == null || style == null) return;
        List<AdView> data = style.getData();
        items.clear();
        if (data != null) items.addAll(data);
        view.showDataListToView(new ArrayList<>(items));
        selectPending(view);
    }

    /** A tap reported by the list's adapter: the photo at that position is picked. */
    public final void onItemIndex(int index) {
        Object item = index >= 0 && index < items.size() ? items.get(index) : null;
        if (item instanceof AdView) onItemClick(index, AlbumPagePhoto.from((AdView) item));
    }

    /** In album mode a tapped photo is cropped; otherwise it is picked. */
    public final void onItemClick(int index, AlbumPagePhoto picture) {
        AlbumView view = view();
        if (view == null) return;
        AlbumSharedData selector = ImageStore.INSTANCE.getLayer();
        if (selector != null && selector.isAlbumEnabled()) {
            view.onCropPath(picture.path);
        } else {
            view.onItemSelected(picture, index);
        }
    }

    /** A long press previews the album's photos from the pressed one. */
    public final void onItemLongClick(int index, AlbumPagePhoto picture, boolean selected) {
        AlbumView view = view();
        if (view == null) return;
        ArrayList<AlbumPagePhoto> pictures = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof AdView) pictures.add(AlbumPagePhoto.from((AdView) item));
        }
        view.onShowPhotos(pictures, Math.max(0, index));
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /** A photo just taken: picked as soon as the list holds it. */
    public final void onPathSelected(String path) {
        pendingPath = path;
        AlbumView view = view();
        if (view != null) selectPending(view);
    }

    private void selectPending(AlbumView view) {
        if (pendingPath.isEmpty()) return;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof AdView && pendingPath.equals(((AdView) item).path)) {
                pendingPath = "";
                view.onTakePhotoSelected(AlbumPagePhoto.from((AdView) item), i);
                return;
            }
        }
    }
}
