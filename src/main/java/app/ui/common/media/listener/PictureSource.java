package app.ui.common.media.listener;

import java.util.List;

import app.ui.common.media.model.MediaListPicture;

/**
 * MediaListPicture source with an open/close lifecycle, a filter check and a count.
 */
public interface PictureSource {
    List<MediaListPicture> loadPictures();
    void refresh();
    void setListener(VisibilityCallback listener);
    void open();
    void close();
    boolean contains(String filter);
    int count();
}
