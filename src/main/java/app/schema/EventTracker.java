/*
 * Builds a four-field FlatBuffers table whose name and payload are offsets to objects already
 * written into the same builder, next to an int id and a boolean.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class EventTracker extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addId(FlatBufferBuilder builder, int id) {
        builder.addInt(0, id, 0);
    }

    public static void addName(FlatBufferBuilder builder, int name) {
        builder.addOffset(1, name, 0);
    }

    public static void addPayload(FlatBufferBuilder builder, int payload) {
        builder.addOffset(2, payload, 0);
    }

    /**
     * name and payload must be created before this call, since nested objects cannot be built
     * after startTable; 4-byte values go first and the 1-byte boolean last.
     */
    public static int createEventTracker(FlatBufferBuilder builder, int id, int name, int payload, boolean enabled) {
        builder.startTable(4);
        addPayload(builder, payload);
        addName(builder, name);
        addId(builder, id);
        addEnabled(builder, enabled);
        return endTable(builder);
    }

    public static void addEnabled(FlatBufferBuilder builder, boolean enabled) {
        builder.addBoolean(3, enabled, false);
    }
}
