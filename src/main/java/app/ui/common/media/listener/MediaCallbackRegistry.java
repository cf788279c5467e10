/*
 * Declares a registry that keeps MediaResultCallback listeners under string names, exposes lists
 * of pictures and media sources, and applies a MediaResult together with a wait time.
 */
package app.ui.common.media.listener;

import java.util.List;

import app.ui.common.media.model.MediaResult;
import app.ui.common.media.model.MediaSource;
import app.ui.common.media.model.MediaListPicture;

public interface MediaCallbackRegistry {
    List<MediaListPicture> getPictures();
    List<MediaSource> getTrackers();
    void register(String name, MediaResultCallback listener);

    void apply(MediaResult result, long waitTime);

    void remove(String name);
    List<MediaListPicture> getItems();
}
