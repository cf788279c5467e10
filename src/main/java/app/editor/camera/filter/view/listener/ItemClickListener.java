package app.editor.camera.filter.view.listener;

import app.editor.camera.filter.view.model.FilterItem;

/** Told of the filter the user picked. */
public interface ItemClickListener {
    void onSelected(int position, FilterItem item);
}
