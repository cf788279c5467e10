package app.camera.core.module.page.camera;

import java.util.ArrayList;
import java.util.List;

import app.common.lib.model.photo.PhotoItem;

/**
 * Pictures taken in the current camera session, shared by the camera pages until the camera
 * activity goes away.
 */
public final class SessionPictures {
    public static final Companion Companion = new Companion();

    private SessionPictures() {
    }

    public static final class Companion {
        private final List<PhotoItem> pictures = new ArrayList<>();

        private Companion() {
        }

        public synchronized void add(PhotoItem picture) {
            pictures.add(picture);
        }

        public synchronized List<PhotoItem> getPictures() {
            return new ArrayList<>(pictures);
        }

        public synchronized void clear() {
            pictures.clear();
        }
    }
}
