package album.photo.adapter;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.model.AdView;

/** The selected pictures of the picker's tray: a deleted picture leaves it. */
public final class SelectedAlbumMediaAdapter {
    public final List<AdView> items = new ArrayList<>();

    public void remove(AdView picture) {
        items.remove(picture);
    }
}
