package app.editor.layers.loader;

import java.util.ArrayList;
import java.util.List;

/** The steps of a cutout edit page, newest last. */
public class NavigationHistory {
    public final List<Object> entries = new ArrayList<>();

    public void push(Object entry) {
        entries.add(entry);
    }
}
