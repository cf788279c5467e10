package base.util;

import java.util.List;

/** List access of the scan page. */
public final class App2 {
    private App2() {
    }

    /** The item at the index, or null outside the list. */
    public static Object getAt(List<?> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
