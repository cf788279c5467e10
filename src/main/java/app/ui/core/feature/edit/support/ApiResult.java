package app.ui.core.feature.edit.support;

import java.util.HashSet;
import java.util.Set;

/** Ids of the list entries that are locked until paid for or unlocked; their rows show a badge. */
public final class ApiResult {
    public static final Set<Integer> LOCKED = new HashSet<>();

    public static boolean contains(int id) {
        return LOCKED.contains(id);
    }
}
