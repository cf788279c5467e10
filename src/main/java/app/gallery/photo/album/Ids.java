package app.gallery.photo.album;

import app.gallery.guide.item.R;

/** View ids of the gallery album page. */
public final class Ids {
    public static final int recyclerView = R.id.recyclerView;

    private Ids() {
    }
}
