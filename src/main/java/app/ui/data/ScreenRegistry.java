/*
 * A global set of ChildFinder objects that ScreenNode's constructor asks for a node's children, in
 * the set's iteration order. register ignores null, and a finder added twice is kept once.
 */
package app.ui.data;

import java.util.HashSet;
import java.util.Set;

public class ScreenRegistry {
    public static Set<ChildFinder> finders = new HashSet<>();

    public static void register(ChildFinder finder) {
        if (finder != null) {
            finders.add(finder);
        }
    }

    public static void unregister(ChildFinder finder) {
        finders.remove(finder);
    }

    public static Set<ChildFinder> getFinders() {
        return finders;
    }
}
