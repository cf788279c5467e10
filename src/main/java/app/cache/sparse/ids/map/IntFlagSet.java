package app.cache.sparse.ids.map;

import com.tencent.tinker.android.utils.SparseBoolArray;

/** A set of int keys, each with a flag. */
public class IntFlagSet extends SparseBoolArray {
    public void delete(int key, boolean flag) {
        put(key, flag);
    }

    public boolean contains(int key) {
        return containsKey(key);
    }
}
