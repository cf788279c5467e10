package app.filters.bitmap;

import app.internal.camera.camera.camera.util.CutoutSticker;

/** The filter strip's fixed entries: ALL is the strip's "no filter" entry, the catalogue's Original. */
public enum Preconditions2 {
    ALL;

    public CutoutSticker getValue() {
        return app.internal.camera.camera.camera.util.Preconditions2.EMPTY.get();
    }
}
