package AppContext.ads.EventTracker;

import com.mmxjandroid.txcameracts.R;

/** Arrays of the contact list's index. */
public final class ArrayRes {
    public static final int all_char_index_array = R.array.all_char_index_array;

    private ArrayRes() {
    }
}
