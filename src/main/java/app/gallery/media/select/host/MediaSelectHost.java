package app.gallery.media.select.host;

import app.notification.DataSource2;

/**
 * What the media select page ({@code album.portrait.MediaSelectFragment}) asks of the activity
 * that hosts it.
 */
public interface MediaSelectHost {

    /** The photos and albums the page shows. */
    DataSource2 createDataSource();

    /** Loads the page's thumbnails. */
    MediaLoader createLoader();

    /** The container the page's own fragments go in. */
    int getFragmentContainerId();

    /** Asks for access to the SD card's folder tree; fromWhere 2 is the SD card dialog. */
    void openSdCardTree(int fromWhere);

    /** The user agreed to the dialog of fromWhere. */
    void onEnable(int fromWhere);

    /** Opens the camera, whose photo comes back to the page. */
    void openCamera();

    /** Opens the app's settings. */
    void openSettings();
}
