package app.notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.base.common.data.model.GalleryPhoto;
import app.base.common.data.source.PickerPhotoLoadListener;
import app.cache.util.AppFacade;
import app.gallery.guide.item.common.MediaStoreHelper;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.Album;
import app.widget.size.cache.model.ImageInfo;

/**
 * The gallery as the photo picker sees it, read from the media store on a background thread. The
 * lists kept here are replaced as a whole on each load, so readers never see a half-built list.
 */
public final class PickerGalleryRepository {
    private static final String PREFS = "photo_picker";
    private static final String KEY_LAST_SEEN = "last_seen_added";
    private static volatile PickerGalleryRepository instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, PickerPhotoLoadListener> listeners = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<Long, ImageInfo> imageInfos = Collections.synchronizedMap(new HashMap<>());
    private final List<String> removedAlbums = Collections.synchronizedList(new ArrayList<>());
    private volatile List<GalleryPhoto> albumPictures = Collections.emptyList();
    private volatile List<GalleryPhoto> newPhotos = Collections.emptyList();
    private volatile List<Album> pickAlbums = Collections.emptyList();

    private PickerGalleryRepository() {
    }

    public static PickerGalleryRepository getInstance() {
        if (instance == null) {
            synchronized (PickerGalleryRepository.class) {
                if (instance == null) {
                    instance = new PickerGalleryRepository();
                }
            }
        }
        return instance;
    }

    /** The looper the loaded lists are handed over on (the main thread's). */
    public Looper getLooper() {
        return main.getLooper();
    }

    public List<GalleryPhoto> getNewPhotosList() {
        return newPhotos;
    }

    public List<Album> getPickAlbumList() {
        List<Album> albums = new ArrayList<>();
        for (Album album : pickAlbums) {
            if (!removedAlbums.contains(album.getTitle())) {
                albums.add(album);
            }
        }
        return albums;
    }

    public List<GalleryPhoto> getAlbumPictureList() {
        return albumPictures;
    }

    public ImageInfo getImageInfo(long id) {
        return imageInfos.get(id);
    }

    public void updateImageInfo(ImageInfo imageInfo, long id) {
        if (imageInfo == null) {
            imageInfos.remove(id);
        } else {
            imageInfos.put(id, imageInfo);
        }
    }

    public void removeAlbum(String albumName) {
        if (albumName != null && !removedAlbums.contains(albumName)) {
            removedAlbums.add(albumName);
        }
    }

    public void addListener(String source, PickerPhotoLoadListener listener) {
        if (listener == null) {
            listeners.remove(source);
        } else {
            listeners.put(source, listener);
        }
        load();
    }

    /** When the photo was taken (or added), in milliseconds. */
    private static long timeOf(GalleryPhoto picture) {
        if (picture.date != null) {
            return picture.date.getTime();
        }
        return picture.dateAdded * 1000L;
    }

    /** Reads the gallery again and tells every listener once it is done. */
    public void load() {
        Context context = AppFacade.getContext();
        if (context == null) {
            return;
        }
        executor.execute(() -> {
            List<GalleryPhoto> pictures = new ArrayList<>();
            List<AdView> all;
            List<Album> albums;
            try {
                all = MediaStoreHelper.loadAllImages(context);
                albums = MediaStoreHelper.loadAllAlbums(context);
            } catch (RuntimeException e) {
                all = new ArrayList<>();
                albums = new ArrayList<>();
            }
            for (AdView item : all) {
                pictures.add(GalleryPhoto.of(item));
            }
            Collections.sort(pictures, (a, b) -> Long.compare(timeOf(b), timeOf(a)));
            long lastSeen = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_LAST_SEEN, 0L);
            List<GalleryPhoto> fresh = new ArrayList<>();
            long newest = lastSeen;
            for (GalleryPhoto picture : pictures) {
                if (lastSeen > 0 && timeOf(picture) > lastSeen) {
                    fresh.add(picture);
                }
                newest = Math.max(newest, timeOf(picture));
            }
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_SEEN, newest).apply();
            albumPictures = Collections.unmodifiableList(pictures);
            newPhotos = Collections.unmodifiableList(fresh);
            pickAlbums = Collections.unmodifiableList(new ArrayList<>(albums));
            main.post(() -> {
                List<Map.Entry<String, PickerPhotoLoadListener>> entries;
                synchronized (listeners) {
                    entries = new ArrayList<>(listeners.entrySet());
                }
                for (Map.Entry<String, PickerPhotoLoadListener> entry : entries) {
                    entry.getValue().onLoaded(entry.getKey());
                }
            });
        });
    }
}
