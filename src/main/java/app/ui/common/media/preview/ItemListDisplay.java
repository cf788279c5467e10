package app.ui.common.media.preview;

import java.util.List;

/**
 * Accepts a list of any element type to display as items.
 */
public interface ItemListDisplay {
    void setItems(List<? extends Object> models);
}
