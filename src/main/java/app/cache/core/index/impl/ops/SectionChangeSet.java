package app.cache.core.index.impl.ops;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Records where the items of each section moved and which were removed. */
public class SectionChangeSet {
    public final Map<Integer, Integer> moves = new HashMap<>();
    public final Map<Integer, Integer> groupMoves = new HashMap<>();
    public final Map<Integer, Integer> labelMoves = new HashMap<>();
    public final Set<Integer> removed = new HashSet<>();
    public final Set<Integer> removedGroups = new HashSet<>();
    public final Set<Integer> removedLabels = new HashSet<>();

    public void move(int from, int to) {
        moves.put(from, to);
    }

    public void moveGroup(int from, int to) {
        groupMoves.put(from, to);
    }

    public void moveLabel(int from, int to) {
        labelMoves.put(from, to);
    }

    public void removeAt(int index) {
        removed.add(index);
    }

    public void removeGroupAt(int index) {
        removedGroups.add(index);
    }

    public void removeLabelAt(int index) {
        removedLabels.add(index);
    }
}
