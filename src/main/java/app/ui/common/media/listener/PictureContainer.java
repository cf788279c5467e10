package app.ui.common.media.listener;

import java.util.ArrayList;

import app.ui.common.media.model.Picture;

/**
 * Picture container: call init before use and release when done.
 */
public interface PictureContainer {
    void init();
    void release();
    /**
     * Inserts the given models starting at pos, tagged with label.
     */
    void addItems(ArrayList<Picture> models, int pos, String label);
    int size();
    void clear();
    void remove(Picture model);
    boolean isEmpty();
    void add(Picture model);
}
