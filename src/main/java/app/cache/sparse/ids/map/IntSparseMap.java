package app.cache.sparse.ids.map;

import com.tencent.tinker.android.utils.SparseIntArray;

/** An int to int map kept sorted by key. */
public class IntSparseMap extends SparseIntArray {
}
