package app.cutout.edit.ui.screen.picker.pager.picker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cutout.edit.ui.display.listener.gallery.model.PickerPicture;

/** The picker's sticker page: the stickers downloaded from the store (its sticker folder). */
public class StickerPage extends PickerPage {
    public static final int STICKER_TYPE = 900000;

    @Override
    public List<PickerPicture> load() {
        List<PickerPicture> items = new ArrayList<>();
        File[] files = new File(app.sticker.download.StorePaths.getStorePath(requireContext(), STICKER_TYPE)).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    items.add(new PickerPicture(file.getAbsolutePath()));
                }
            }
        }
        return items;
    }
}
