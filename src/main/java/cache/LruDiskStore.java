package cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A size-bounded key/value store on disk: each entry has a fixed number of values, each value one
 * file "key.index". Edits write to temporary files and become visible on commit; when the store
 * grows past its limit the least recently used entries are removed.
 */
public final class LruDiskStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    private static final Pattern KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");
    private static final String TEMP_SUFFIX = ".tmp";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final Set<String> editing = new HashSet<>();
    private boolean closed;

    private LruDiskStore(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static LruDiskStore open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (valueCount <= 0 || maxSize <= 0) {
            throw new IllegalArgumentException("valueCount and maxSize must be positive");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File versionFile = new File(directory, "version");
        String version = String.valueOf(appVersion);
        if (versionFile.isFile() && !version.equals(readFile(versionFile))) {
            deleteContents(directory);
        }
        try (OutputStream out = new FileOutputStream(versionFile)) {
            out.write(version.getBytes(CHARSET));
        }
        for (File file : listFiles(directory)) {
            if (file.getName().endsWith(TEMP_SUFFIX)) {
                file.delete();
            }
        }
        return new LruDiskStore(directory, valueCount, maxSize);
    }

    /** The entry's values, or null when it has none yet. */
    public synchronized Layout get(String key) throws IOException {
        checkOpen();
        checkKey(key);
        InputStream[] ins = new InputStream[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            File file = valueFile(key, i);
            try {
                ins[i] = new FileInputStream(file);
                file.setLastModified(now);
            } catch (FileNotFoundException e) {
                for (int j = 0; j < i; j++) {
                    closeQuietly(ins[j]);
                }
                return null;
            }
        }
        return new Layout(ins);
    }

    /** An editor for the entry, or null while another edit of it is open. */
    public synchronized FrameListener2 edit(String key) throws IOException {
        checkOpen();
        checkKey(key);
        if (!editing.add(key)) {
            return null;
        }
        return new FrameListener2(key);
    }

    public synchronized void flush() throws IOException {
        checkOpen();
        trimToSize();
    }

    public synchronized void close() throws IOException {
        closed = true;
        editing.clear();
    }

    /** Closes the store and deletes everything in it. */
    public synchronized void delete() throws IOException {
        close();
        deleteContents(directory);
    }

    public static String readString(Reader reader) throws IOException {
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[1024];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, count);
            }
            return writer.toString();
        } finally {
            reader.close();
        }
    }

    private synchronized void completeEdit(FrameListener2 editor, boolean success) throws IOException {
        try {
            for (int i = 0; i < valueCount; i++) {
                File temp = tempFile(editor.key, i);
                if (!success) {
                    temp.delete();
                    continue;
                }
                if (temp.isFile()) {
                    File target = valueFile(editor.key, i);
                    target.delete();
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot commit " + target);
                    }
                } else if (!valueFile(editor.key, i).isFile()) {
                    throw new IllegalStateException("value " + i + " of " + editor.key + " was never written");
                }
            }
        } finally {
            editing.remove(editor.key);
        }
        if (success) {
            trimToSize();
        }
    }

    private void trimToSize() {
        File[] files = listFiles(directory);
        long size = 0;
        for (File file : files) {
            if (isValueFile(file)) {
                size += file.length();
            }
        }
        if (size <= maxSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : files) {
            if (size <= maxSize) {
                break;
            }
            String name = file.getName();
            if (!isValueFile(file)) {
                continue;
            }
            String key = name.substring(0, name.lastIndexOf('.'));
            if (editing.contains(key)) {
                continue;
            }
            for (int i = 0; i < valueCount; i++) {
                File value = valueFile(key, i);
                size -= value.length();
                value.delete();
            }
        }
    }

    private boolean isValueFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 && !name.endsWith(TEMP_SUFFIX) && KEY_PATTERN.matcher(name.substring(0, dot)).matches()
                && name.substring(dot + 1).matches("\\d+");
    }

    private File valueFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    private File tempFile(String key, int index) {
        return new File(directory, key + "." + index + TEMP_SUFFIX);
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("store is closed");
        }
    }

    private static void checkKey(String key) {
        if (key == null || !KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match [a-z0-9_-]{1,120}: \"" + key + "\"");
        }
    }

    private static File[] listFiles(File dir) {
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    private static void deleteContents(File dir) {
        for (File file : listFiles(dir)) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    private static String readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readString(new java.io.InputStreamReader(in, CHARSET));
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    /** The values of one entry, open for reading; close it when done. */
    public final class Layout {
        private final InputStream[] ins;

        Layout(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            return ins[index];
        }

        public void close() {
            for (InputStream in : ins) {
                closeQuietly(in);
            }
        }
    }

    /** One open edit of an entry; end it with commit or abort. */
    public final class FrameListener2 {
        final String key;
        private boolean done;

        FrameListener2(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            if (index < 0 || index >= valueCount) {
                throw new IllegalArgumentException("index " + index);
            }
            return new FileOutputStream(tempFile(key, index));
        }

        public void commit() throws IOException {
            if (done) {
                throw new IllegalStateException("edit already ended");
            }
            done = true;
            completeEdit(this, true);
        }

        public void abort() throws IOException {
            if (done) {
                return;
            }
            done = true;
            completeEdit(this, false);
        }
    }
}
