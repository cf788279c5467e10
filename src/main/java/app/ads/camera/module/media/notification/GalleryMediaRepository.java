package app.ads.camera.module.media.notification;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.bramerel.edit.free.CameraApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.Album;
import app.gallery.guide.item.model.GalleryType;
import app.gallery.guide.item.model.Video;
import app.gallery.guide.item.common.MediaStoreHelper;
import app.notification.ScreenshotNotifier;
import app.ads.camera.module.AnimationDefaults.FlagConfig;
import app.gallery.guide.item.listener.GalleryDataListener;

public class GalleryMediaRepository implements Handler.Callback {

    public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    public volatile static GalleryMediaRepository instance;
    public MediaObserver observer;
    public Context context;
    public ArrayMap<String, GalleryDataListener> listenerMap;
    public final int pageSize = FlagConfig.getPageSize();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public HandlerThread handlerThread;
    public Handler handler;
    public long currentAlbumId = 0;

    public GalleryMediaRepository() {
        startThread();
        listenerMap = new ArrayMap<>();
        registerObserver();
    }

    /**
     * Double-checked locking on the volatile field builds the tracker once even when first called
     * from several threads.
     */
    public static GalleryMediaRepository getInstance() {
        if (instance == null) {
            synchronized (GalleryMediaRepository.class) {
                if (instance == null) {
                    instance = new GalleryMediaRepository();
                }
            }
        }
        return instance;
    }

    public List<AdView> photoList = null;
    public List<Video> videoList = null;
    public List<Album> albumSetList = null;

    public List<Album> albumList = null;


    public List<String> albumItemIds = null;
    public List<AdView> recentPhotoList = null;
    public List<AdView> albumPictureList = null;

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        switch (msg.what) {
            case 1://photo
                photoList = MediaStoreHelper.loadAllImages(context);
                notifyListeners(GalleryType.PHOTO);
                break;
            case 2: //album
                // Both fields get the same list instance, so copyAlbumSetList and copyAlbumList
                // return clones of the same albums.
                albumList = albumSetList = MediaStoreHelper.loadAllAlbums(context);
                notifyListeners(GalleryType.ALBUMSET);
                break;
            case 3://album item
                albumItemIds = MediaStoreHelper.loadImagePathsInBucket(context, currentAlbumId);
                notifyListeners(GalleryType.ALBUMITEM);
                break;
            case 4:
                ScreenshotNotifier.getInstance().handleLooper(getLooper());
                loadAllMedia();
                break;
            case 5:
                long timeF = TimeCurrent() / 1000L;
                recentPhotoList = MediaStoreHelper.loadLatestImages(context, pageSize);
                notifyListeners(GalleryType.RECENTPHOTOS);
                break;
            case 8:
                ScreenshotNotifier.getInstance().init(getLooper());
                loadAllMedia();
                break;
            case 9:
                videoList = MediaStoreHelper.loadVideos(context);
                notifyListeners(GalleryType.VIDEO);
                break;
            default:
                handleLoadMessage(msg);
        }
        return true;
    }


    public List<Album> copyAlbumSetList() {
        List<Album> albumSets;
        // Null or empty caches yield a new empty list, never null.
        if (isEmptyCollection(albumList)) {
            albumSets = new ArrayList<>();
        } else {
            albumSets = new ArrayList<>(albumList.size());
            for (Album a : albumList) {
                albumSets.add(a.clone());
            }
        }
        return albumSets;
    }

    public List<AdView> copyRecentPhotoList() {
        List<AdView> recentPhotos;
        if (isEmptyCollection(recentPhotoList)) {
            recentPhotos = new ArrayList<>();
        } else {
            recentPhotos = new ArrayList<>(recentPhotoList.size());
            for (AdView p : recentPhotoList) {
                // Each photo is cloned, so callers may change the returned items without touching
                // the cached list.
                p.setPhotoTag(p.getPhotoTag());
                recentPhotos.add(p.clone());
            }
        }
        return recentPhotos;
    }

    /** The album pages' names: a listener registered and dropped, data asked for, the lists read. */
    public void register(String listenerName, GalleryDataListener listener) {
        addListener(listenerName, listener);
    }

    public void unregister(String listenerName) {
        removeListener(listenerName);
    }

    public void attach(String listenerName, GalleryDataListener listener) {
        addListener(listenerName, listener);
    }

    public void detach(String listenerName) {
        removeListener(listenerName);
    }

    public void requestData(GalleryType type, long id) {
        load(type, id);
    }

    public List<Album> albumSetData() {
        return copyAlbumSetList();
    }

    public java.util.ArrayList<app.gallery.guide.item.model.DatedGalleryPhoto> recentList() {
        return app.gallery.guide.item.model.DatedGalleryPhoto.of(copyRecentPhotoList());
    }

    public java.util.ArrayList<app.gallery.guide.item.model.DatedGalleryPhoto> albumPictures() {
        return app.gallery.guide.item.model.DatedGalleryPhoto.of(getAlbumPictureList());
    }

    public List<AdView> getAlbumPictureList() {
        return albumPictureList;
    }

    public AdView getPhoto(String path) {
        return MediaStoreHelper.loadImageByPath(context, path);
    }

    public Looper getLooper() {
        return handlerThread != null ? handlerThread.getLooper() : null;
    }

    public final void handleLoadMessage(Message msg) {
        switch (msg.what) {
            case 6:
                // Message 6 without a data bundle is ignored and no listener is told.
                if (msg.getData() != null) {
                    long albumId = msg.getData().getLong("albumID");
                    albumPictureList = MediaStoreHelper.loadImagesInBucket(context, albumId);
                    notifyListeners(GalleryType.ALBUMEPICTURE);
                }
                break;
            case 7:
                // The loaded images are not kept in any field; listeners only hear that ALLPHOTOS
                // finished.
                MediaStoreHelper.loadAllImages(context);
                notifyListeners(GalleryType.ALLPHOTOS);
                break;
        }
    }

    public void removeListener(String key) {
        // Empty keys are ignored; a null key throws here, as in addListener.
        if (!key.isEmpty()) {
            listenerMap.remove(key);
        }
    }

    public final void dispatchToListeners(GalleryType type) {
        for (Map.Entry<String, GalleryDataListener> entry : listenerMap.entrySet()) {
            // ALL is fanned out into the single types a full reload refreshes; ALBUMITEM is sent
            // only when an album has been picked, matching loadAllMedia, which only loads it in
            // that case.
            if (type == GalleryType.ALL) {
                entry.getValue().onType(GalleryType.PHOTO);
                entry.getValue().onType(GalleryType.ALBUMSET);
                if (currentAlbumId != 0) {
                    entry.getValue().onType(GalleryType.ALBUMITEM);
                }
                entry.getValue().onType(GalleryType.RECENTPHOTOS);
            } else {
                entry.getValue().onType(type);
            }
        }
    }

    public final synchronized void notifyListeners(GalleryType type) {
        // Listeners are always called on the main thread; worker-thread results are posted there,
        // and calls already on the main thread dispatch at once.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mainHandler.post(() -> dispatchToListeners(type));
        } else {
            dispatchToListeners(type);
        }
    }

    public synchronized void load(GalleryType type, long id) {
        // The handler is rebuilt lazily in case it was never set; handlerThread must already be
        // started or getLooper returns null.
        if (handler == null) {
            handler = new Handler(handlerThread.getLooper(), this);
        }
        Message message = null;
        switch (type) {
            case VIDEO:
                if (isEmptyCollection(videoList)) {
                    message = handler.obtainMessage(9);
                    handler.sendMessage(message);
                } else {
                    notifyListeners(GalleryType.VIDEO);
                }
                break;
            case PHOTO:
                if (isEmptyCollection(photoList)) {
                    message = handler.obtainMessage(1);
                    handler.sendMessage(message);
                } else {
                    notifyListeners(GalleryType.PHOTO);
                }
                break;
            case ALBUMSET:
                if (isEmptyCollection(albumSetList)) {
                    message = handler.obtainMessage(2);
                    handler.sendMessage(message);
                } else {
                    notifyListeners(GalleryType.ALBUMSET);
                }
                break;
            case ALLPHOTOS:
                message = handler.obtainMessage(7);
                handler.sendMessage(message);
                break;
            case ALBUMITEM:
                // A cached album item list is reused only for the same album id; a different id
                // replaces currentAlbumId and reloads it on the worker thread.
                if (isEmptyCollection(albumItemIds) || currentAlbumId != id) {
                    currentAlbumId = id;
                    message = handler.obtainMessage(3);
                    handler.sendMessage(message);
                } else {
                    notifyListeners(GalleryType.ALBUMITEM);
                }
                break;
            case ALBUMEPICTURE:
                // The album id travels in the message bundle under "albumID", which
                // handleLoadMessage reads back for message 6.
                currentAlbumId = id;
                message = handler.obtainMessage(6);
                Bundle bundle = new Bundle();
                bundle.putLong("albumID", id);
                message.setData(bundle);
                handler.sendMessage(message);
                break;
            case RECENTPHOTOS:
                if (isEmptyCollection(recentPhotoList)) {
                    message = handler.obtainMessage(5);
                    handler.sendMessage(message);
                } else {
                    notifyListeners(GalleryType.RECENTPHOTOS);
                }
                break;
            default:
                break;
        }

    }


    public final void startThread() {
        handlerThread = new HandlerThread("gallery");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        // The first full load waits 200 ms on the main thread so the constructor can finish
        // registering the observer and the map before message 8 runs.
        mainHandler.postDelayed(() -> {
            Message msg = handler.obtainMessage(8);
            handler.sendMessage(msg);
        }, 200L);
    }

    public void addListener(String listenerName, GalleryDataListener listener) {
        if (listener != null && !listenerName.isEmpty()) {
            listenerMap.put(listenerName, listener);
        }
    }


    public final void loadAllMedia() {
        photoList = MediaStoreHelper.loadAllImages(context);
        albumList = albumSetList = MediaStoreHelper.loadAllAlbums(context);
        videoList = MediaStoreHelper.loadVideos(context);
        if (currentAlbumId != 0) {
            albumItemIds = MediaStoreHelper.loadImagePathsInBucket(context, currentAlbumId);
        }
        long time = TimeCurrent() / 1000L;
        recentPhotoList = MediaStoreHelper.loadLatestImages(context, pageSize);
        notifyListeners(GalleryType.ALL);
    }

    public final boolean isEmptyCollection(@Nullable Collection<?> data) {
        return data == null || data.isEmpty();
    }

    public void registerObserver() {
        try {
            // The application context is used so this long-lived singleton does not hold an
            // activity.
            if (context != CameraApp.getGlobalContext()) {
                context = CameraApp.getGlobalContext();
            }
            // The observer is created before the context checks, so a null context or resolver
            // leaves it created but unregistered, and later calls will not register it.
            if (observer == null) {
                observer = new MediaObserver(this);
                if (context == null) {
                    return;
                }
                ContentResolver cr = context.getContentResolver();
                if (cr == null) {
                    return;
                }
                cr.registerContentObserver(imageUri, true, observer);
                cr.registerContentObserver(videoUri, true, observer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long lastNotify;
    public boolean notified = false;

    public List<Album> copyAlbumList() {
        List<Album> albums;
        if (isEmptyCollection(albumSetList)) {
            albums = new ArrayList<>();
        } else {
            albums = new ArrayList<>(albumSetList.size());
            for (Album a : albumSetList) {
                albums.add(a.clone());
            }
        }
        return albums;
    }

    public static class MediaObserver extends ContentObserver {
        public WeakReference<GalleryMediaRepository> trackerRef;

        public MediaObserver(GalleryMediaRepository mContext) {
            // A null handler means onChange is delivered on a binder thread, not the main thread,
            // so everything it touches must tolerate being called off the main looper.
            super(null);
            this.trackerRef = new WeakReference<>(mContext);
        }

        // Restarts the worker thread if it died, otherwise schedules a debounced reload
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (trackerRef.get() == null) {
                return;
            }
            GalleryMediaRepository et = trackerRef.get();
            // A dead worker thread cannot take messages, so startThread builds a new thread and
            // handler, and its delayed message 8 does the full reload instead of the debounce.
            if (!et.handlerThread.isAlive()) {
                et.startThread();
            } else {
                et.scheduleNotify();
            }
        }
    }

    public final void scheduleNotify() {
        lastNotify = new Date().getTime();
        // Only one pending check is posted per burst; later changes just move lastNotify forward,
        // and notifyRunnable clears the flag when it finally sends message 4.
        if (!notified) {
            handler.postDelayed(notifyRunnable, 600L);
            notified = true;
        }
    }

    /**
     * Returns the current time moved back one calendar month, in epoch milliseconds; Calendar
     * rolls January back into December of the previous year.
     */
    public final long TimeCurrent() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getTime().getTime();
    }

    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            long cur = new Date().getTime();
            // A change within 600 ms of the last one pushes the reload back by another 300 ms, so
            // a burst of MediaStore changes ends in a single full reload once things have been
            // quiet for 600 ms.
            if (cur - lastNotify < 600L) {
                handler.postDelayed(notifyRunnable, 300L);
            } else {
                Message msg = handler.obtainMessage(4);
                handler.sendMessage(msg);
                notified = false;
            }
        }
    };

}
