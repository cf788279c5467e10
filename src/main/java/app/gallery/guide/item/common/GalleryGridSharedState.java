package app.gallery.guide.item.common;

import app.album.common.ImageStore;
import app.album.common.AlbumSharedData;

/** State the gallery grid's adapters share: whether the grid is enabled, and the open picker's selector. */
public final class GalleryGridSharedState {
    public static final Companion Companion = new Companion();

    private GalleryGridSharedState() {
    }

    public static final class Companion {
        private boolean enabled;

        private Companion() {
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /** The selector of the picker on top, or null when none is open. */
        public final AlbumSharedData getLayer() {
            return ImageStore.INSTANCE.getLayer();
        }
    }
}
