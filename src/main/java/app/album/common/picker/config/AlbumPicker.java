package app.album.common.picker.config;

import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;

/**
 * The photo picker that is open now, if any.
 */
public final class AlbumPicker {
    public static final Companion Companion = new Companion();

    private AlbumPicker() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The open picker, or null when none is open. */
        public AlbumPickerConfig getInstance() {
            AlbumSharedData selector = ImageStore.INSTANCE.getPresenter();
            return selector == null ? null : new AlbumPickerConfig(selector);
        }
    }
}
