package app.gallery.guide.item.portrait;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.model.AdView;

/** The album page that owns the picture list: a deleted picture leaves it, and its change listener is told. */
public class AlbumPicturePage {
    public final List<AdView> pictures = new ArrayList<>();
    public Runnable onChanged;

    public static void deletePicture(AlbumPicturePage page, AdView picture) {
        page.pictures.remove(picture);
    }

    public static void notifyChanged(AlbumPicturePage page) {
        if (page.onChanged != null) page.onChanged.run();
    }
}
