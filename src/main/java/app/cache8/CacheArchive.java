/*
 * Packs a crash report's files and in-memory entries into a zip held in memory, and drops any
 * entry whose content was already stored under a saved value. Callers register name prefixes with
 * a Mode through setHandler; buildArchive sends every candidate entry through applyHandlers.
 * applyHandlers looks in SharedPreferences for a fresh value stored under the error's stack digest
 * and/or the entry's content hash. A hit becomes a property in MemoryStore instead of a zip entry,
 * and a miss records the content hash in digests. restore later walks the built archive's entry
 * names and saves a serial under those same keys through CrashPrefs.putValue, so later reports
 * with matching content can be replaced by that serial.
 */
package app.cache8;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.ads.camera.module.StringDecryptor;
import app.common.io.streams.IoUtils;
import app.crash.handler.CrashInfo;
import app.crash.handler.report.HeapDumpReporter;
import app.crash.handler.report.LogFileCrashHandler;
import app.io.FileUtils;

public class CacheArchive implements Parcelable, CrashInfo {
    @NonNull
    public final File stateFile;
    /**
     * The throwable the report describes; buildArchive derives the stack digest from it, and a
     * null error gives a null digest.
     */
    @Nullable
    public final Throwable error;
    /**
     * Holds the text and byte entries written during crash handling, plus the properties that end
     * up in the archive.
     */
    public final MemoryStore chamber;
    public final FileRoot tree;
    /**
     * Maps an entry-name prefix to the Mode that picks which keys the lookup uses; only setHandler
     * changes it.
     */
    public Map<String, CrashInfo.Mode> uniqueness = new HashMap<>();
    /**
     * Maps an entry name to the content hash recorded by applyHandlers, plus the error digest
     * stored under a fixed key by buildArchive; restore reads both back.
     */
    public Map<String, String> digests = new HashMap<>();
    public final File folder;

    public static File dirOf(CacheArchive topEntry) {
        return topEntry.folder;
    }

    /**
     * Creates the data folder when it is missing, so FileRoot and buildArchive can count on it
     * existing after construction.
     */
    public CacheArchive(@NonNull File dataFolder, @NonNull File recipeFile, @Nullable Throwable traceX) {
        stateFile = recipeFile;
        chamber = new MemoryStore();
        tree = new FileRoot();
        folder = dataFolder;
        if (!dataFolder.exists()) dataFolder.mkdirs();
        error = traceX;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the state file path goes into the parcel; the object itself is serialized to that
        // file, so the reading side must be able to open the same path.
        String path = stateFile.getAbsolutePath();
        dest.writeString(path);
        ObjectOutputStream output = null;
        try {
            try {
                File file = new File(path);
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
                output = new ObjectOutputStream(new FileOutputStream(file));
                output.writeObject(this);
            } catch (IOException e) {
                // A write failure is only logged, so the parcel still holds the path even when the
                // file was not written or is incomplete.
                Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        } finally {
            IoUtils.closeOutputQuietly(output);
        }
    }

    /**
     * Removes the whole folder; a later buildArchive then gets null from listFiles and skips the
     * folder scan.
     */
    public void deleteCache() {
        try {
            FileUtils.deleteRecursively(folder);
        } catch (IOException e) {
            //Ignored
        }
    }

    public static final Creator<CacheArchive> CREATOR = new Creator<CacheArchive>() {
        @Override
        public CacheArchive createFromParcel(Parcel source) {
            // Reads the path written by writeToParcel and deserializes the object from that file;
            // any I/O or class failure is printed and null is returned.
            String cacheFilePath = source.readString();
            ObjectInputStream ois = null;
            CacheArchive res = null;
            try {
                ois = new ObjectInputStream(new FileInputStream(cacheFilePath));
                res = (CacheArchive) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeInputQuietly(ois);
            }
            return res;
        }

        @Override
        public CacheArchive[] newArray(int size) {
            return new CacheArchive[size];
        }
    };

    /**
     * Saves the serial for each entry in a built archive, so the next applyHandlers lookup for the
     * same content finds it; no file content is extracted, only entry names are read.
     */
    public void restore(@NonNull Context context, byte[] archive, @NonNull String serial) {
        InputStream is = new ByteArrayInputStream(archive);
        ZipInputStream zis = new ZipInputStream(is);
        try {
            // Entry names are resolved against the canonical app files directory, and a name that
            // resolves outside it throws; the catch sits outside the loop, so every later entry is
            // skipped too.
            String canonicalPath = context.getFilesDir().getCanonicalPath();
            ZipEntry ze;
            // The error digest recorded by buildArchive serves as the signature key part for every
            // entry in this archive.
            String reportSum = digests.get(StringDecryptor.decrypt(""));
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(canonicalPath, ze.getName());
                String canonicalPath1 = file.getCanonicalPath();
                if (!canonicalPath1.startsWith(canonicalPath))
                    throw new SecurityException(StringDecryptor.decrypt("") + ze.getName());
                String entryName = baseName(ze.getName());
                String signature = digests.get(entryName);
                // Every registered prefix that matches the base name stores the serial, so one
                // entry can write into several preference files.
                for (String entry : uniqueness.keySet()) {
                    if (!entryName.startsWith(entry)) continue;
                    Mode mode = uniqueness.get(entry);
                    android.util.Log.v(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + mode + StringDecryptor.decrypt("") + entryName);
                    CrashPrefs.putValue(context, entry, reportSum, signature, mode, serial);
                }
            }
        } catch (IOException | SecurityException e) {
            //Ignored
        } finally {
            FileUtils.closeQuietly(zis);
            FileUtils.closeQuietly(is);
        }
    }

    /**
     * Returns a property name and stored value when some matching prefix yields a fresh saved
     * value, otherwise null. The content hash is computed at most once and only for non-PLAIN
     * modes, since PLAIN looks up by the error digest alone. The prefix set is a HashMap, so when
     * several prefixes match, which one is tried first is not fixed.
     */
    public final Pair<String, String> applyHandlers(Context context, String name, Object body, String digest) {
        String key = null;
        String signature = null;
        Mode m = null;
        String result = null;
        for (String entry : uniqueness.keySet()) {
            if (!name.startsWith(entry)) continue;
            Mode current = uniqueness.get(entry);
            if (current != null) {
                if (current == Mode.PLAIN) {
                    result = CrashPrefs.getValue(context, entry, digest, null, Mode.PLAIN);
                } else {
                    if (signature == null) {
                        if (body instanceof File) {
                            // A File body is read as text and hashed; any other body must be a
                            // byte array, or the cast throws.
                            signature = FileUtils.hashOf(CrashPrefs.readFile((File)body));
                        } else {
                            signature = CrashPrefs.hashOf((byte[])body);
                        }
                    }
                    result = CrashPrefs.getValue(context, entry, digest, signature, current);
                }
                m = current;
            }
            // key is set even for a prefix whose mode is null, but the loop only stops on a real
            // hit, so the returned name always carries the prefix that produced the value.
            key = entry;
            if (result != null) break;
        }
        if (result != null) return Pair.create(StringDecryptor.decrypt("") + key, result);
        // On a miss the content hash is kept under the entry name so restore can store the serial
        // under it later; when only PLAIN prefixes matched, no hash exists and nothing is
        // recorded.
        if (m != null && signature != null) {
            digests.put(name, signature);
        }
        return null;
    }

    /**
     * Builds the zip and returns its bytes together with the properties text. When plentitude is
     * false, the folder files are left out and only in-memory entries are considered.
     */
    public ArchiveBundle buildArchive(Context context, boolean plentitude) throws IOException {
        ByteArrayOutputStream tub = new ByteArrayOutputStream();
        ZipOutputStream zipOut = new ZipOutputStream(tub);
        ZipEntry vat = new ZipEntry(StringDecryptor.decrypt(""));
        String digest = CrashPrefs.signatureOf(error);
        if (digest != null) {
            vat.setComment(StringDecryptor.decrypt("") + digest);
            digests.put(StringDecryptor.decrypt(""), digest);
        }
        // This first entry gets no data; putNextEntry on the next entry closes it, so it carries
        // only its name and the optional digest comment.
        zipOut.putNextEntry(vat);
        boolean heap = false;
        boolean logs = false;
        File[] files;
        if (plentitude && (files = this.folder.listFiles()) != null) {
            for (File kittle : files) {
                // Empty files are skipped before hashing, so they never appear in the archive or
                // in digests.
                if (kittle.length() <= 0) continue;
                final String keg = kittle.getName();
                if (HeapDumpReporter.isHeapDumpName(keg)) {
                    heap = true;
                }
                if (LogFileCrashHandler.isLogFile(keg)) {
                    logs = true;
                }
                // A hit turns the whole file into one property, and the continue keeps its bytes
                // out of the zip.
                Pair<String, String> mash = applyHandlers(context, keg, kittle, digest);
                if (mash != null) {
                    chamber.setProp(mash.first, mash.second);
                    continue;
                }
                zipOut.putNextEntry(new ZipEntry(withPrefix(keg)));
                FileUtils.copy(new FileInputStream(kittle), zipOut);
                zipOut.closeEntry();
            }
        }
        // The flag properties are set only when this property already exists, so reports without
        // it stay unchanged.
        String whin = chamber.getProp(StringDecryptor.decrypt(""));
        if (whin != null) {
            chamber.setProp(StringDecryptor.decrypt(""), logs ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            chamber.setProp(StringDecryptor.decrypt(""), heap ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            if (whin.contains(StringDecryptor.decrypt(""))) {
                chamber.setProp(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } else {
                chamber.setProp(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        }
        // forks is the live entry map, not a copy, so anything added to it later is visible
        // through it.
        Map<String, byte[]> forks = MemoryStore.entriesOf(chamber);
        for (String transcript : forks.keySet()) {
            final byte[] log = forks.get(transcript);
            if (log == null || log.length == 0) continue;
            // Properties set for hits here feed the properties text, which is why the snapshot is
            // taken only after this loop; putting a new key during the loop would also break
            // iteration over the HashMap's key set.
            Pair<String, String> pulp = applyHandlers(context, transcript, log, digest);
            if (pulp != null) {
                chamber.setProp(pulp.first, pulp.second);
            } else {
                zipOut.putNextEntry(new ZipEntry(withPrefix(transcript)));
                zipOut.write(log);
                zipOut.closeEntry();
            }
        }
        // Stores the serialized properties into the live entry map
        MemoryStore.snapshotOf(chamber);
        // Reads the properties bytes that snapshotOf has just put into the live map; they are
        // written as the last zip entry and also returned beside the zip.
        final byte[] backGround = forks.get(StringDecryptor.decrypt(""));
        zipOut.putNextEntry(new ZipEntry(withPrefix(StringDecryptor.decrypt(""))));
        zipOut.write(backGround);
        zipOut.closeEntry();
        zipOut.flush();
        zipOut.close();
        // The zip is closed before toByteArray so the central directory is included in the
        // returned bytes.
        final byte[] motion = tub.toByteArray();
        return new ArchiveBundle(motion, backGround);
    }

    public final String withPrefix(String name) {
        if (name == null) return null;
        return StringDecryptor.decrypt("") + name;
    }

    /**
     * Strips everything up to the last '/', so "a/b/c.txt" gives "c.txt"; a name ending in '/'
     * gives the prefix from withPrefix("") instead of an empty string.
     */
    public final String baseName(String name) {
        if (name == null) return null;
        try {
            final int indexOf = name.lastIndexOf('/') + 1;
            return (indexOf == name.length()) ? withPrefix("") : name.substring(indexOf);
        } catch (IndexOutOfBoundsException ignore) {
            return null;
        }
    }

    @Override
    public CrashInfo.LogSink sink() {
        return chamber;
    }

    @Override
    public void setHandler(String entryNamePrefix, Mode mode) {
        if (mode == null) {
            uniqueness.remove(entryNamePrefix);
        } else {
            uniqueness.put(entryNamePrefix, mode);
        }
    }

    @Override
    public Root root() {
        return tree;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Resolves and copies files inside the archive folder
     */
    public class FileRoot implements Root {

        @Override
        public File fileFor(@NonNull String name) {
            // Only builds the path inside the folder; it does not create the file.
            return new File(folder, name);
        }
        @Override
        public void copyInto(@NonNull String name, @NonNull File source) throws IOException {
            FileUtils.copyFile(source, new File(folder, name));
        }
    }

    @VisibleForTesting
    public static class CrashPrefs {
        /**
         * Returns a stored value for the mode's keys unless it is older than MAX_AGE_MS
         */
        @SuppressLint("ApplySharedPref")
        public static String readValue(@NonNull Context context, @NonNull String domain, @Nullable String signature, @Nullable String digest, @Nullable Mode mode) {
            // Each Mode picks up to two keys from the error digest (signature) and the content
            // hash (digest); a null key is skipped, and the first fresh value found is returned.
            if (mode == null) return null;
            SharedPreferences prefs = context.getSharedPreferences(prefsName(domain), Context.MODE_PRIVATE);
            String main, sub;
            long nowish = System.currentTimeMillis();
            long tooLong = nowish - MAX_AGE_MS;
            switch (mode) {
                case ALT: main = digest; sub = null; break;
                // With a null part, the concatenation holds the text "null", unlike putValue,
                // which stores no key in that case.
                case CONCAT: main = signature + digest; sub = null; break;
                case PLAIN: main = signature; sub = null; break;
                case BOTH: main = signature; sub = digest; break;
                default: main = null; sub = null; break;
            }
            for (final String key : new String[]{main, sub}) {
                if (key == null) continue;
                final String packed = prefs.getString(key, null);
                if (packed != null) {
                    long was = timestampOf(packed);
                    if (was > tooLong) {
                        return packed;
                    }
                    // A stale value is deleted on read with a synchronous commit, so expired
                    // entries go away even when nothing new is stored.
                    prefs.edit().remove(key).commit();
                }
            }
            return null;
        }

        /**
         * 2592000000 ms is 30 days, the longest a stored value counts as fresh.
         */
        public static long MAX_AGE_MS = 2592000000L;

        @VisibleForTesting
        public static String signatureOf(@Nullable Throwable e) {
            if (e == null) return null;
            StackTraceElement[] trace = e.getStackTrace();
            if (trace.length == 0) return null;
            StringBuilder sb = new StringBuilder(describe(trace[0]));
            if (trace.length >= 3) sb.append(describe(trace[2]));
            if (trace.length >= 4) sb.append(describe(trace[3]));
            return FileUtils.hashOf(sb.toString());
        }

        /**
         * Combines class and method name with either a native marker, the wrapped file name, or a
         * fallback text when the file name is null.
         */
        public static String describe(StackTraceElement frame) {
            return frame.getClassName() + StringDecryptor.decrypt("")
                    + frame.getMethodName() + (frame.isNativeMethod() ? StringDecryptor.decrypt("")
                    : (frame.getFileName() != null ? StringDecryptor.decrypt("") + frame.getFileName() + StringDecryptor.decrypt("") : StringDecryptor.decrypt("")));
        }

        @SuppressLint("ApplySharedPref")
        @VisibleForTesting
        public static void putValue(@NonNull Context context, @NonNull String domain, @Nullable String signature, @Nullable String digest, @Nullable Mode mode, @NonNull String canonicalValue) {
            if (mode == null) return;
            String main, sub;
            switch (mode) {
                case ALT: main = TextUtils.isEmpty(digest) ? null : digest; sub = null; break;
                case CONCAT: main = (!TextUtils.isEmpty(digest) && !TextUtils.isEmpty(signature)) ? signature + digest : null; sub = null; break;
                case PLAIN: main = TextUtils.isEmpty(signature) ? null : signature; sub = null; break;
                case BOTH: main = TextUtils.isEmpty(digest) ? null : digest; sub = TextUtils.isEmpty(signature) ? null : signature; break;
                default: main = null; sub = null; break;
            }

            SharedPreferences prefs = context.getSharedPreferences(prefsName(domain), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            final int versionCode = FileUtils.versionOf(context);
            final int stored = prefs.getInt(StringDecryptor.decrypt(""), -1);
            // When the stored app version differs, or is missing (read as -1), the whole file is
            // wiped; Editor.clear runs before the puts at commit, so the new version number and
            // values survive.
            if (stored != versionCode) {
                editor.clear();
                editor.putInt(StringDecryptor.decrypt(""), versionCode);
            }
            // A stored revision other than 1 also wipes the file and resets it to 1.
            final int revision = prefs.getInt(StringDecryptor.decrypt(""), 1);
            if (revision != 1) {
                editor.clear();
                editor.putInt(StringDecryptor.decrypt(""), 1);
            }
            if (main != null) editor.putString(main, canonicalValue);
            if (sub != null) editor.putString(sub, canonicalValue);
            editor.commit();
        }

        /**
         * Takes the text after the last '_' as seconds since the epoch, so "abcdefgh_123456789"
         * yields 123456789000 ms. Values shorter than 15 chars or unparsable give 0, which
         * readValue treats as expired.
         */
        public static long timestampOf(String cookie) {
            if (cookie == null || cookie.length() < 15) return 0;
            try {
                int lastSep = cookie.lastIndexOf('_');
                // When the value ends with a fixed suffix, four characters are cut from its end
                // before parsing.
                String seconds = cookie.endsWith(StringDecryptor.decrypt("")) ?
                        cookie.substring(lastSep + 1, cookie.length() - 4) :
                        cookie.substring(lastSep + 1);
                return Long.parseLong(seconds) * 1000L;
            } catch (NumberFormatException | IndexOutOfBoundsException ignore) {
            }
            return 0;
        }

        public static String getValue(@NonNull Context context, @NonNull String domain, @Nullable String signature, @Nullable String digest, @Nullable Mode mode) {
            return readValue(context, domain, signature, digest, mode);
        }

        /**
         * Each prefix gets its own preference file, named with a fixed prefix followed by the
         * domain.
         */
        public static String prefsName(@NonNull String domain) {
            return StringDecryptor.decrypt("") + domain;
        }

        @VisibleForTesting
        public static String hashOf(byte[] content) {
            return FileUtils.hashOf(content);
        }

        @VisibleForTesting
        public static String readFile(File logFile) {
            return FileUtils.readText(logFile);
        }
    }

    @VisibleForTesting
    public static class MemoryStore implements LogSink {
        public Map<String, byte[]> foundling = new HashMap<>();
        /**
         * A LinkedHashMap keeps insertion order, so propsBytes writes the properties in the order
         * they were set.
         */
        public Map<String, String> identities = new LinkedHashMap<>();

        public static Map<String, byte[]> entriesOf(MemoryStore store) {
            return store.entryMap();
        }

        public static Map<String, byte[]> snapshotOf(MemoryStore store) throws IOException {
            return store.snapshot();
        }

        public final Map<String, byte[]> entryMap() {
            return foundling;
        }

        @Override
        public void putText(String tar, String logData) {
            // Text is encoded with a fixed named charset before it goes through the same size cap
            // as raw bytes.
            final byte[] zap = logData.getBytes(Charset.forName(StringDecryptor.decrypt("")));
            putBytes(tar, zap);
        }

        @Override
        public void putBytes(String tar, byte[] logData) {
            if (logData == null) return;
            // Data over 3072000 bytes is replaced by a fixed placeholder text, which caps the
            // memory each entry holds.
            byte[] bit = logData.length > 3072000 ?
                    StringDecryptor.decrypt("").getBytes(Charset.forName(StringDecryptor.decrypt(""))) :
                    logData;
            foundling.put(tar, bit);
        }

        @Override
        public void putStream(String tar, @NonNull InputStream logData) {
            ByteArrayOutputStream fen = new ByteArrayOutputStream();
            // The whole stream is read into memory before storing, and the size cap applies only
            // afterwards.
            FileUtils.copy(logData, fen);
            putBytes(tar, fen.toByteArray());
        }

        @Override
        public void putFile(String innerName, File file) throws FileNotFoundException {
            putStream(innerName, new FileInputStream(file));
        }

        @Override
        public byte[] getEntry(String name) {
            return foundling.get(name);
        }

        @Override
        public byte[] readAll(String name) {
            return foundling.get(name);
        }

        /** The properties as text. */
        public byte[] getBytes() {
            return propsBytes();
        }

        public String getProp(String name) {
            return identities.get(name);
        }

        @Override
        public void setProp(String name, String value) {
            if (name == null) return;
            // Names and values are rewritten so the characters used in the properties text stay
            // unambiguous: ',' becomes ';' and '=' becomes '-' in names.
            if (name.contains(StringDecryptor.decrypt(""))) {
                name = name.replace(',', ';');
            }
            if (name.contains(StringDecryptor.decrypt(""))) {
                name = name.replace('=', '-');
            }
            if (value != null && value.contains(StringDecryptor.decrypt(""))) {
                value = value.replace(',', ';');
            }
            // Values longer than 500 chars are cut to 500, except under two names that keep their
            // full length.
            if (!StringDecryptor.decrypt("").equals(name) && !StringDecryptor.decrypt("").equals(name)) {
                if (value != null && value.length() > 500) {
                    value = value.substring(0, 500);
                }
            }
            // A null value is stored as a fixed default text, so getProp never returns null for a
            // name that was set.
            value = (value == null) ? StringDecryptor.decrypt("") : value;
            identities.put(name, value);
        }

        public final Map<String, byte[]> snapshot() throws IOException {
            synchronized (this) {
                // Returns a copy that includes the properties text, and also puts that text into
                // the live map so later entry reads see it.
                Map<String, byte[]> res = new HashMap<>(foundling);
                res.put(StringDecryptor.decrypt(""), propsBytes());
                putBytes(StringDecryptor.decrypt(""), propsBytes());
                return res;
            }
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
        public byte[] propsBytes() {
            StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
            String thread = identities.get(StringDecryptor.decrypt(""));
            if (thread != null) sb.append(StringDecryptor.decrypt("")).append(thread).append(StringDecryptor.decrypt(""));
            String digest = identities.get(StringDecryptor.decrypt(""));
            if (digest != null) sb.append(StringDecryptor.decrypt("")).append(digest).append(StringDecryptor.decrypt(""));
            String sectionValue = identities.get(StringDecryptor.decrypt(""));
            if (sectionValue != null) sb.append(StringDecryptor.decrypt("")).append(sectionValue).append(StringDecryptor.decrypt(""));
            for (String root : identities.keySet()) {
                String value = identities.get(root);
                if (root.equals(StringDecryptor.decrypt("")) || root.equals(StringDecryptor.decrypt("")) || root.equals(StringDecryptor.decrypt("")) || root.equals(StringDecryptor.decrypt(""))) continue;
                sb.append(root).append('=').append(value);
                if (sb.charAt(sb.length() - 1) == '\n') sb.deleteCharAt(sb.length() - 1);
                if (value != null && value.length() >= 15) {
                    sb.append(StringDecryptor.decrypt(""));
                } else {
                    sb.append(StringDecryptor.decrypt(""));
                }
            }
            String add = identities.get(StringDecryptor.decrypt(""));
            if (add != null) sb.append(StringDecryptor.decrypt("")).append(add).append("\n");
            // Trims trailing separators and line breaks
            while ((sb.length() - 1 > 0 && sb.charAt(sb.length() - 1) == ',') || sb.charAt(sb.length() - 1) == '\n') {
                sb.deleteCharAt(sb.length() - 1);
            }
            // The closing brace is appended after trimming, so it always follows the last kept
            // character.
            sb.append('}');
            return sb.toString().getBytes(Charset.forName(StringDecryptor.decrypt("")));
        }
    }

    /**
     * Leaves out the folder files and archives only the in-memory entries and properties.
     */
    public ArchiveBundle archive(Context context) throws IOException {
        return buildArchive(context, false);
    }


    public File getDir() {
        return folder;
    }

    /** The file the report is serialised to when it travels to the uploader. */
    public File getFile() {
        return stateFile;
    }

    public LogSink getData() {
        return chamber;
    }
}
