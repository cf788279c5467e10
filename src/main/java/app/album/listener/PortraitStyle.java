package app.album.listener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.camera.module.media.notification.GalleryMediaRepository;
import app.gallery.guide.item.listener.GalleryDataListener;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.GalleryType;

/**
 * The album page's photos as the gallery loader reads them: every photo of the gallery, or those of
 * the album chosen, the newest first. The page's presenter is told each time they have been read.
 */
public final class PortraitStyle implements AlbumDataSource, GalleryDataListener {
    private static final String KEY = "AlbumPortrait";

    private AlbumDataListener listener;
    private List<AdView> data = new ArrayList<>();
    /** The album (bucket) shown; 0 for every photo, as the gallery loader takes it (bucket ids may be negative). */
    public long bucketId = 0;

    @Override
    public void attach(AlbumDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadData() {
        GalleryMediaRepository tracker = GalleryMediaRepository.getInstance();
        tracker.addListener(KEY, this);
        if (bucketId == 0) {
            tracker.load(GalleryType.PHOTO, 0L);
        } else {
            tracker.load(GalleryType.ALBUMEPICTURE, bucketId);
        }
    }

    /** Shows the photos of the album bucketId from now on. */
    public void showBucket(long bucketId) {
        this.bucketId = bucketId;
        loadData();
    }

    @Override
    public void onType(GalleryType type) {
        if (type != (bucketId == 0 ? GalleryType.PHOTO : GalleryType.ALBUMEPICTURE)) {
            return;
        }
        List<AdView> photos = bucketId == 0 ? GalleryMediaRepository.getInstance().photoList : GalleryMediaRepository.getInstance().getAlbumPictureList();
        ArrayList<AdView> list = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        Collections.sort(list, (a, b) -> Long.compare(timeOf(b), timeOf(a)));
        data = list;
        if (listener != null) {
            listener.onDataChanged(true);
        }
    }

    private static long timeOf(AdView photo) {
        return photo.date != null ? photo.date.getTime() : photo.dateAdded * 1000L;
    }

    @Override
    public List<AdView> getData() {
        return data;
    }

    /** The gallery changed under this path: it is read again. */
    @Override
    public void onPathChanged(String path) {
        GalleryMediaRepository.getInstance().photoList = null;
        loadData();
    }

    @Override
    public void pause() {
        GalleryMediaRepository.getInstance().removeListener(KEY);
    }

    @Override
    public void resume() {
        GalleryMediaRepository.getInstance().addListener(KEY, this);
    }

    @Override
    public int getLoadingAnimRes() {
        return 0;
    }
}
