package app.ui.common.media.listener;

import java.util.ArrayList;

import app.ui.common.media.model.MediaListPicture;

/**
 * MediaListPicture container: call init before use and release when done.
 */
public interface PictureContainer {
    void init();
    void release();
    /**
     * Inserts the given models starting at pos, tagged with label.
     */
    void addItems(ArrayList<MediaListPicture> models, int pos, String label);
    int size();
    void clear();
    void remove(MediaListPicture model);
    boolean isEmpty();
    void add(MediaListPicture model);
}
