package app.util.camera;

/** A screen told when a picture it took is in the media store (CacheEntry.insertJpeg/insertPng). */
public interface PictureSavedListener {
    void onSaved(String path, int width, int height);
}
