package app.gallery.photo.album.tap;

import java.util.List;

import album.ui.ScrollCallback;
import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;
import app.album.listener.AlbumDataSource;
import app.album.listener.AlbumDataListener;
import app.gallery.guide.item.BaseGalleryPresenter;
import app.gallery.guide.item.model.AdView;

/**
 * Presenter of the album photo grid: on resume it has the open picker's photo source read the
 * photos, and hands them to the grid when they are read.
 */
public final class AlbumPhotoGridPresenter extends BaseGalleryPresenter implements ScrollCallback, AlbumDataListener {
    public AlbumDataSource style;

    @Override
    public void loadPictures() {
        AlbumSharedData selector = ImageStore.INSTANCE.getLayer();
        style = selector == null ? null : selector.getStyle();
        if (style == null) return;
        style.attach(this);
        style.loadData();
    }

    @Override
    public void onDataChanged(boolean dataChanged) {
        AlbumDataSource style = this.style;
        if (style == null || !(host() instanceof app.gallery.photo.album.ui.AlbumGridScreen)) return;
        List<AdView> data = style.getData();
        ((app.gallery.photo.album.ui.AlbumGridScreen) host()).setPictures(data);
    }

    @Override
    public void onPauseFragment() {
        if (style != null) style.pause();
    }
}
