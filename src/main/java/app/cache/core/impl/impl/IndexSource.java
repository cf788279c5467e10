package app.cache.core.impl.impl;

import java.util.ArrayList;
import java.util.List;

/** A source of index items, with its table of sections; a section is written through an entry. */
public class IndexSource {
    public final ViewState config = new ViewState();

    public ViewState getConfig() {
        return config;
    }

    public Entry attach(ViewState.Counter counter) {
        return new Entry(counter);
    }

    /** Writes the items of one section; each write answers the position the item was written at. */
    public static class Entry {
        public final ViewState.Counter counter;
        public final List<Object> items = new ArrayList<>();

        public Entry(ViewState.Counter counter) {
            this.counter = counter;
        }

        public int write(Object item) {
            items.add(item);
            return items.size() - 1;
        }

        public int countUnit(Unit unit) {
            return write(unit);
        }

        public int countGroup(Group group) {
            return write(group);
        }

        public int indexOf(Label label) {
            return write(label);
        }
    }
}
