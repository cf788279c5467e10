package app.net.SyncState;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.List;

/** FlatBuffers helpers for lists. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** Writes the texts and returns their offsets, in order, for a vector of strings. */
    public static int[] createStringVector(FlatBufferBuilder builder, List<String> items) {
        int[] offsets = new int[items.size()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = builder.createString(items.get(i));
        }
        return offsets;
    }
}
