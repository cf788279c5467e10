package app.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SettingsTable extends Table {

    public static void addRetryCount(FlatBufferBuilder builder, int retryCount) {
        builder.addInt(6, retryCount, 0);
    }

    public static void addLastSeen(FlatBufferBuilder builder, long lastSeen) {
        builder.addLong(15, lastSeen, 0L);
    }

    public static void addPriority(FlatBufferBuilder builder, int priority) {
        builder.addInt(10, priority, 0);
    }

    public static void addAutoRetry(FlatBufferBuilder builder, boolean autoRetry) {
        builder.addBoolean(12, autoRetry, false);
    }

    public static int endSettingsTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addVerbose(FlatBufferBuilder builder, boolean verbose) {
        builder.addBoolean(1, verbose, false);
    }

    public static void addMode(FlatBufferBuilder builder, byte mode) {
        builder.addByte(2, mode, 0);
    }

    public static void addBatchSize(FlatBufferBuilder builder, int batchSize) {
        builder.addInt(16, batchSize, 0);
    }

    public static void addWindowSize(FlatBufferBuilder builder, int windowSize) {
        builder.addInt(11, windowSize, 0);
    }

    public static void addTimeout(FlatBufferBuilder builder, int timeout) {
        builder.addInt(4, timeout, 0);
    }

    public static void addStartTime(FlatBufferBuilder builder, long startTime) {
        builder.addLong(7, startTime, 0L);
    }

    public static void addMaxSize(FlatBufferBuilder builder, int maxSize) {
        builder.addInt(5, maxSize, 0);
    }

    public static void addLevel(FlatBufferBuilder builder, short level) {
        builder.addShort(8, level, 0);
    }

    public static void addDeadline(FlatBufferBuilder builder, long deadline) {
        builder.addLong(14, deadline, 0L);
    }

    public static void addPort(FlatBufferBuilder builder, int port) {
        builder.addInt(9, port, 0);
    }

    public static int createSettingsTable(FlatBufferBuilder builder, int id, boolean verbose, byte mode,
                                          byte kind, int timeout, int maxSize, int retryCount, long startTime, short level, int port, int priority, int windowSize,
                                          boolean autoRetry, boolean active, long deadline, long lastSeen, int batchSize) {
        builder.startTable(17);
        addLastSeen(builder, lastSeen);
        addDeadline(builder, deadline);
        addStartTime(builder, startTime);
        addBatchSize(builder, batchSize);
        addWindowSize(builder, windowSize);
        addPriority(builder, priority);
        addPort(builder, port);
        addRetryCount(builder, retryCount);
        addMaxSize(builder, maxSize);
        addTimeout(builder, timeout);
        addId(builder, id);
        addLevel(builder, level);
        addActive(builder, active);
        addAutoRetry(builder, autoRetry);
        addKind(builder, kind);
        addMode(builder, mode);
        addVerbose(builder, verbose);
        return endSettingsTable(builder);
    }

    public static void addKind(FlatBufferBuilder builder, byte kind) {
        builder.addByte(3, kind, 0);
    }

    public static void addId(FlatBufferBuilder builder, int id) {
        builder.addInt(0, id, 0);
    }

    public static void addActive(FlatBufferBuilder builder, boolean active) {
        builder.addBoolean(13, active, false);
    }
}
