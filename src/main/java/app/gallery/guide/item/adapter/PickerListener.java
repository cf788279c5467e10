package app.gallery.guide.item.adapter;

import java.util.List;

/** Told which cell of the gallery guide was picked, with the items picked along (none for a sample). */
public interface PickerListener {
    void onSelect(List<?> items, int position);
}
