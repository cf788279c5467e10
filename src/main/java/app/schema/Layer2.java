/*
 * Builds a nine-field FlatBuffers table of ints, longs and a short, plus a vector helper for
 * offsets. createLayer2 adds fields by size, the two longs, then the five ints, then the short, so
 * each value sits on its natural alignment with little padding; the slot numbers, not this order,
 * fix the field layout.
 */
package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Layer2 extends Table {
    public static void addLevel(FlatBufferBuilder builder, int level) {
        builder.addInt(7, level, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addType(FlatBufferBuilder builder, int type) {
        builder.addInt(1, type, 0);
    }

    public static int createItemsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // Reverse iteration offsets the back-to-front builder, so an input of {a, b, c} is stored
        // as a, b, c.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static void addFlags(FlatBufferBuilder builder, int flags) {
        builder.addInt(2, flags, 0);
    }

    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addLong(3, timestamp, 0L);
    }

    public static void addSize(FlatBufferBuilder builder, int size) {
        builder.addInt(8, size, 0);
    }

    public static void addPriority(FlatBufferBuilder builder, short priority) {
        builder.addShort(5, priority, 0);
    }

    public static void addCount(FlatBufferBuilder builder, int count) {
        builder.addInt(6, count, 0);
    }

    /**
     * Parameters follow slots 0 to 8 (id, type, flags, timestamp, duration, priority, count,
     * level, size); a timestamp or duration of 0L matches the default and is skipped.
     */
    public static int createLayer2(FlatBufferBuilder builder, int id, int type, int flags, long timestamp, long duration, short priority, int count, int level, int size) {
        builder.startTable(9);
        addDuration(builder, duration);
        addTimestamp(builder, timestamp);
        addSize(builder, size);
        addLevel(builder, level);
        addCount(builder, count);
        addFlags(builder, flags);
        addType(builder, type);
        addId(builder, id);
        addPriority(builder, priority);
        return endTable(builder);
    }

    public static void addDuration(FlatBufferBuilder builder, long duration) {
        builder.addLong(4, duration, 0L);
    }

    public static void addId(FlatBufferBuilder builder, int id) {
        builder.addInt(0, id, 0);
    }
}
