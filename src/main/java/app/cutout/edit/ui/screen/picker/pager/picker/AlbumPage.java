package app.cutout.edit.ui.screen.picker.pager.picker;

import java.util.ArrayList;
import java.util.List;

import app.album.common.MediaStoreQueries;
import app.cutout.edit.ui.display.listener.gallery.model.PickerPicture;
import app.gallery.guide.item.model.AdView;

/** The picker's album page: the gallery's pictures. */
public class AlbumPage extends PickerPage {
    @Override
    public List<PickerPicture> load() {
        List<PickerPicture> items = new ArrayList<>();
        for (AdView image : MediaStoreQueries.queryImages(requireContext())) {
            items.add(new PickerPicture(image.path));
        }
        return items;
    }
}
