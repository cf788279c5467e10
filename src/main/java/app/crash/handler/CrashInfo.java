package app.crash.handler;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * What a crash report collects: named log entries and properties (the sink), files kept in the
 * report's folder (the root), and how entries whose name starts with a prefix are de-duplicated
 * against reports sent before. A report is serialised whole to travel to the uploader.
 */
public interface CrashInfo extends Serializable {

    /** How an entry is matched against earlier reports: by crash digest, content signature, both or their concatenation. */
    enum Mode {
        ALT, CONCAT, PLAIN, BOTH
    }

    /** Named entries and properties of the report. */
    interface LogSink extends Serializable {
        void putText(String name, String text);

        void putBytes(String name, byte[] data);

        void putStream(String name, @NonNull InputStream data);

        void putFile(String name, File file) throws FileNotFoundException;

        byte[] getEntry(String name);

        /** The whole entry of that name, or null. */
        byte[] readAll(String name);

        void setProp(String name, String value);

        default void put(String name, String text) {
            putText(name, text);
        }
    }

    /** The report's folder for files too large to keep in memory. */
    interface Root extends Serializable {
        File fileFor(@NonNull String name);

        void copyInto(@NonNull String name, @NonNull File source) throws IOException;

        default File getFile(@NonNull String name) {
            return fileFor(name);
        }

        /** Moves {@code source} into the report's folder under {@code name}. */
        default void moveFile(@NonNull String name, @NonNull File source) throws IOException {
            copyInto(name, source);
            source.delete();
        }
    }

    /** Whether an entry of the report is sent. */
    enum Status {
        ENABLED
    }

    /** What kind of file an entry of the report's folder is. */
    enum AttachmentType {
        HEAP_DUMP
    }

    LogSink sink();

    void setHandler(String entryNamePrefix, Mode mode);

    Root root();

    default LogSink getLogSink() {
        return sink();
    }

    default LogSink getReport() {
        return sink();
    }

    default LogSink getExtras() {
        return sink();
    }

    default Root getStorage() {
        return root();
    }

    /** Records in the report's properties that the entry {@code name} is {@code status}. */
    default void setStatus(String name, Status status) {
        sink().setProp(name, status.name());
    }

    /** Records in the report's properties that the folder's file {@code name} is a {@code type}. */
    default void attachFile(String name, AttachmentType type) {
        sink().setProp(name, type.name());
    }
}
