package app.camera.edit;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.ScreenContract;

/**
 * The camera edit page's menu panel: the item screens in the order they are added.
 */
public class FilterPanel {
    public final List<ScreenContract<?>> items = new ArrayList<>();

    public void addItem(ScreenContract<?> item) {
        items.add(item);
    }
}
