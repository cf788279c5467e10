package app.cache.sparse.map.core.events;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Records the keys the sections shifted or skipped and where keys moved. */
public class SectionKeyChanges {
    public final Set<Integer> shifted = new HashSet<>();
    public final Set<Integer> skipped = new HashSet<>();
    public final Map<Integer, Integer> updates = new HashMap<>();
    public final Map<Integer, Integer> refreshes = new HashMap<>();

    public void shift(int key) {
        shifted.add(key);
    }

    public void skip(int key) {
        skipped.add(key);
    }

    public void update(int from, int to) {
        updates.put(from, to);
    }

    public void refresh(int from, int to) {
        refreshes.put(from, to);
    }
}
