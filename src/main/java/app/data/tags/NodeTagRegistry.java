package app.data.tags;

import java.util.HashSet;
import java.util.Set;

/** Ids of the menu nodes whose panel shows its hint popup; the tree names none. */
public final class NodeTagRegistry {
    public static final Set<String> ids = new HashSet<>();

    private NodeTagRegistry() {
    }
}
