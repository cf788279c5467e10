package app.cutout.edit.ui.screen.picker.pager.picker;

import java.util.ArrayList;
import java.util.List;

import app.album.common.MediaStoreQueries;
import app.cutout.edit.ui.display.listener.gallery.model.AppContext2;
import app.gallery.guide.item.model.AdView;

/** The picker's album page: the gallery's pictures. */
public class AlbumPage extends PickerPage {
    @Override
    public List<AppContext2> load() {
        List<AppContext2> items = new ArrayList<>();
        for (AdView image : MediaStoreQueries.queryImages(requireContext())) {
            items.add(new AppContext2(image.path));
        }
        return items;
    }
}
