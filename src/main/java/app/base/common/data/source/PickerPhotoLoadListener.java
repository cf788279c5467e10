package app.base.common.data.source;

/**
 * Hears the photo data of the picker: told on the main thread each time it has been (re)loaded.
 */
public interface PickerPhotoLoadListener {

    void onLoaded(String source);
}
