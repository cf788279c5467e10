package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ErrorInfoTable extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addMessage(FlatBufferBuilder builder, int message) {
        builder.addOffset(4, message, 0);
    }

    public static void addCode(FlatBufferBuilder builder, int code) {
        builder.addInt(0, code, 0);
    }

    public static void addRetries(FlatBufferBuilder builder, int retries) {
        builder.addInt(3, retries, 0);
    }

    public static void addRetryable(FlatBufferBuilder builder, boolean retryable) {
        // A value equal to the default false is omitted unless defaults are forced.
        builder.addBoolean(2, retryable, false);
    }

    public static int createNetworkException(FlatBufferBuilder builder, int code, boolean fatal, boolean retryable, int retries, int message) {
        // Five slots; message at slot 4 is an offset and must be built before startTable.
        builder.startTable(5);
        addMessage(builder, message);
        addRetries(builder, retries);
        addCode(builder, code);
        // Booleans are added last so the wider fields are placed first for alignment.
        addRetryable(builder, retryable);
        addFatal(builder, fatal);
        return endTable(builder);
    }

    public static void addFatal(FlatBufferBuilder builder, boolean fatal) {
        builder.addBoolean(1, fatal, false);
    }
}
