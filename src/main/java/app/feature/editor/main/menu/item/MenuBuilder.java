package app.feature.editor.main.menu.item;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.BaseScreen;

/**
 * Collects the editor menu's entries in the order the menu loader hands them: each entry is the
 * screen its tool opens; entries handed to addLayer also draw over the picture.
 */
public class MenuBuilder {
    public final List<BaseScreen<?>> items = new ArrayList<>();
    public final List<BaseScreen<?>> layers = new ArrayList<>();

    public void add(BaseScreen<?> item) {
        items.add(item);
    }

    public void addLayer(BaseScreen<?> layer) {
        layers.add(layer);
    }
}
