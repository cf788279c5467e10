package common.collections;

import androidx.fragment.app.Fragment;

import java.util.List;

/** List helpers of the template home. */
public final class AdListUtils {
    private AdListUtils() {
    }

    /** The page at {@code index}, or null when there is none. */
    public static Fragment getFragmentAt(List<Fragment> fragments, int index) {
        return index >= 0 && index < fragments.size() ? fragments.get(index) : null;
    }
}
