/*
 * Static facade over a single SQLite cache database: initialize registers five table migrations
 * and builds the shared DatabaseHelper, and every other method opens a readable or writable
 * connection from it and hands the work to a short-lived DAO or store, or writes directly. When
 * helper is null or the open returns null, methods quietly fall back: some to an empty collection,
 * some to null, false or zero, others to doing nothing. Several direct writes lock on a DAO's
 * class object (FileDao.class, KeyValueStore.class, ChapterDao.class), so they are serialised with
 * each other.
 */
package app.cache5;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton facade for cache operations, delegating db access to DatabaseHelper.
 */
public final class CacheDbFacade {
    public static final CacheDbFacade INSTANCE = new CacheDbFacade();

    public static final ArrayList<DbMigration> migrations = new ArrayList<>();

    /**
     * Null until initialize runs; until then every method takes its fallback path.
     */
    public static DatabaseHelper helper;

    public static List<FileRecord> getChapters() {
        SQLiteDatabase db;

        // On no connection this returns an empty list, while getFiles, getAllFiles and
        // getPendingFiles return null, so callers must handle both forms.
        if (helper == null || (db = helper.openReadable()) == null)
            return new ArrayList<>();

        return new ChapterDao(db).getAll();
    }

    public static void replaceModules(List<ModuleRecord> modules) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        new MetaDao(db).replaceAll(modules);
    }

    public static List<FileRecord> getFiles() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return null;

        return new FileDao(db).getFiles();
    }

    public static List<ModuleRecord> getModules() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return new ArrayList<>();

        return new MetaDao(db).getModules();
    }

    public static void saveFiles(List<FileRecord> updatedFiles) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        new FileDao(db).saveFiles(updatedFiles);
    }

    public static ModuleRecord getModule() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return null;

        return new MetaDao(db).getModule();
    }

    public static List<String> getFileNames() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return new ArrayList<>();

        return new FileDao(db).getFileNames();
    }


    public static void insertModules(List<ModuleRecord> modules) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        new MetaDao(db).insertAll(modules);
    }


    public static void resetLastSync() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        // Sets l_s_t to 0 on every row of m_t, since no where clause is given; any failure is
        // swallowed.
        MetaDao metaDao = new MetaDao(db);
        try {
            ContentValues values = new ContentValues();
            values.put("l_s_t", Integer.valueOf(0));
            metaDao.db.update("m_t", values, null, null);
        } catch (Exception e) {
        }
    }

    public static boolean insertTags(List<Tag> tags) {
        SQLiteDatabase db;

        // Empty input returns false before any connection is opened; tags must not be null,
        // because isEmpty is called first.
        if(tags.isEmpty() || helper == null || (db = helper.openWritable()) == null)
            return false;

        return new TagDao(db).insertAll(tags);
    }

    public static Map<String, String> getSettings(String path, long mask) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return new HashMap<>();

        return new KeyValueStore(db).getSettings(path, mask);
    }

    public static List<FileRecord> getAllFiles() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return null;

        return new FileDao(db).getAllFiles();
    }

    public static void saveRecords(List<CacheRecord> records) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        new KeyValueStore(db).saveRecords(records);
    }

    public static void removeNames(Set<String> names) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        KeyValueStore keyValueStore = new KeyValueStore(db);
        // The names are looked up before they are removed, and MetaDao.updateModules receives the
        // lookup's result, not the names passed in.
        Set<String> md5s = keyValueStore.findNames(names);
        keyValueStore.removeNames(names);
        new MetaDao(db).updateModules(md5s);
    }

    public static void markFilesPending(ArrayList<FileRecord> files) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        FileDao fileDao = new FileDao(db);
        try {
            // Shares the FileDao.class lock with resetCounters and deleteFiles, so these table f
            // writes do not interleave.
            synchronized (FileDao.class) {
                ContentValues values = new ContentValues();
                values.put("st", Integer.valueOf(64));

                // one placeholder per file name: f_n in (?,?,...)
                StringBuilder selection = new StringBuilder("f_n in (");
                // With three files this builds "f_n in (?,?,?)", and the names array below
                // supplies the three values in the same order.
                int size = files.size();
                for (int i = 0; i < size; i++) {
                    if (i > 0)
                        selection.append(",");
                    selection.append("?");
                }
                selection.append(")");

                List<String> names = new ArrayList<>();
                for (FileRecord file : files)
                    names.add(file.fileName);

                // Each matching row gets st set to 64; a failure is swallowed and leaves the rows
                // as they were.
                fileDao.db.update("f", values, selection.toString(), names.toArray(new String[0]));
            }
        } catch (Exception e) {
        }
    }

    public static void saveData(List<FileRecord> records) {
        SQLiteDatabase db;
        if (helper == null || (db = helper.openWritable()) == null)
            return;
        new ChapterDao(db).saveAll(records);
    }

    public static List<FileRecord> getPendingFiles() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return null;

        return new FileDao(db).getPendingFiles();
    }

    public static void clearCurrentModule() {
        SQLiteDatabase db;
        if (helper == null || (db = helper.openWritable()) == null)
            return;

        KeyValueStore keyValueStore = new KeyValueStore(db);
        synchronized (KeyValueStore.class) {
            try {
                // Removes the rows in table a whose m_n equals ModuleRecord.getCurrentName(),
                // unlike deleteCurrentModule, which asks MetaDao for the name.
                keyValueStore.db.delete("a", "m_n=?", new String[]{ModuleRecord.getCurrentName()});
            } catch (Exception e) {
            }
        }
    }

    public static void removePage(String page) {
        SQLiteDatabase db;
        if (helper == null || (db = helper.openWritable()) == null)
            return;

        ChapterDao chapterDao = new ChapterDao(db);
        synchronized (ChapterDao.class) {
            // p is declared UNIQUE in table aa, so at most one row matches; nothing catches an
            // exception here.
            chapterDao.db.delete("aa", "p=?", new String[]{page});
        }
    }

    public static void deleteFiles(Collection<FileRecord> files) {

        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return;

        FileDao fileDao = new FileDao(db);
        synchronized (FileDao.class) {
            try {
                // All deletes share one transaction: if any throws, setTransactionSuccessful is
                // skipped and ending the transaction in finally discards every delete.
                fileDao.db.beginTransaction();
                for (FileRecord file : files)
                    fileDao.db.delete("f", "f_n=?", new String[]{file.fileName});
                fileDao.db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                fileDao.endTransaction();
            }
        }
    }


    public static void insertFile(FileRecord file) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        new FileDao(db).insertFile(file);
    }

    public static int getCount() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return 0;

        return new KeyValueStore(db).getCount();
    }

    public static boolean setTagsFlag(List<Tag> tags, boolean delete) {
        SQLiteDatabase db;
        if(tags.isEmpty() || helper == null || (db = helper.openWritable()) == null)
            return false;

        return new TagDao(db).setFlags(tags, delete);
    }

    public static void resetCounters() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        FileDao fileDao = new FileDao(db);
        // The two resets sit in separate try blocks, so a failure on table f still lets table a be
        // reset.
        try {
            synchronized (FileDao.class) {
                ContentValues values = new ContentValues();
                values.put("v_c", Integer.valueOf(0));
                fileDao.db.update("f", values, null, null);
            }
        } catch (Exception e) {
        }

        KeyValueStore keyValueStore = new KeyValueStore(db);
        try {
            synchronized (KeyValueStore.class) {
                ContentValues values = new ContentValues();
                values.put("v_c", Integer.valueOf(0));
                keyValueStore.db.update("a", values, null, null);
            }
        } catch (Exception e) {
        }

    }


    public static void insertRecords(List<CacheRecord> records) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;


        new KeyValueStore(db).insertRecords(records);
    }


    public static String getValue(String key) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return null;

        return  new KeyValueStore(db).getValue(key);

    }

    public static void putCounts(Map<String, Integer> counts) {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        new KeyValueStore(db).putCounts(counts);

    }

    public static Set<Tag> getTags() {
        SQLiteDatabase db;

        if (helper == null || (db = helper.openReadable()) == null)
            return StoreRegistry.TagDao.Empty.getInstance();

        return new TagDao(db).getTags();

    }

    public static void deleteCurrentModule() {

        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        MetaDao metaDao = new MetaDao(db);

        // When no module name is found, nothing is deleted.
        String module = metaDao.getModuleName();

        if(module != null) {
            KeyValueStore keyValueStore = new KeyValueStore(db);
            // Rows in table a go before the module's m_t row; neither delete is locked or guarded
            // by a catch.
            keyValueStore.db.delete("a", "m_n=?", new String[]{module});
            metaDao.db.delete("m_t", "m_n=?", new String[]{module});
        }

    }

    public static void initialize() {
        // Each call appends these five migrations again to the shared static list and replaces
        // helper with a new one over "cdb".
        migrations.add(new SearchTable());
        migrations.add(new FileTableMigration());
        migrations.add(new PageTable());
        migrations.add(new SettingsTable());
        migrations.add(new ExpTableMigration());
        helper = new DatabaseHelper(migrations, "cdb");
    }

    public static void updateCounts(Map<String, Integer> updates) {

        SQLiteDatabase db;

        if (helper == null || (db = helper.openWritable()) == null)
            return;

        new FileDao(db).updateCounts(updates);

    }

    /** The files a cloud reply newly published are stored as not yet downloaded. */
    public static void addPending(List<FileRecord> files) {
        // An empty list is skipped, so saveData is not reached.
        if (!files.isEmpty()) {
            saveData(files);
        }
    }

    /** The same as {@link #replaceModules}: the modules of the last cloud reply. */
    public static void updateModules(List<ModuleRecord> modules) {
        replaceModules(modules);
    }

    /** Drops the items held in memory, so that the ones stored next are the ones read. */
    public static void flush2() {
        PropertyCache.clear();
    }

    /** Stores the outcome (status) of one file's download. */
    public static void markDone(FileRecord file) {
        // Wraps the one record in a fixed-size single-element list for ChapterDao.saveAll.
        saveData(java.util.Collections.singletonList(file));
    }

    /** The files found in place already are stored as downloaded. */
    public static void markReady(List<FileRecord> files) {
        if (files.isEmpty()) {
            return;
        }
        for (FileRecord file : files) {
            // Each record is changed in place before saving: status becomes 64, the value
            // markFilesPending also writes to st, and path becomes the absolute path from getFile.
            file.status = 64;
            file.path = file.getFile().getAbsolutePath();
        }
        saveData(files);
    }

    /** The stored experiments, each started when it was written out. */
    public static List<ExperimentEntry> getItems() {
        List<ExperimentEntry> items = new ArrayList<>();
        // With no connection getTags returns its empty set, so this yields an empty list.
        for (Tag tag : getTags()) {
            items.add(new ExperimentEntry(tag));
        }
        return items;
    }

    /** The same as {@link #insertTags}: the experiments are stored; false when nothing was. */
    public static boolean hasChanges(List<? extends Tag> entries) {
        // The copy is needed because insertTags takes List<Tag>, which a List<? extends Tag>
        // cannot be passed as.
        return insertTags(new ArrayList<Tag>(entries));
    }

    /** The stored items under the keys of an experiment that ended are dropped. */
    public static void setTags(List<String> keys) {
        if (keys != null && !keys.isEmpty()) {
            // Null or empty input is skipped; turning the keys into a set merges duplicates before
            // removeNames.
            removeNames(new java.util.HashSet<>(keys));
        }
    }

    // The cache synchronizer's (sync.CacheSyncHandler) members.
    /** The source the synchronizer was last told of. */
    public static String source;

    /** After an upgrade: every module syncs afresh and the counters start again. */
    public static void clear() {
        // resetLastSync runs before resetCounters, and each swallows its own failures, so one
        // failing does not stop the other.
        resetLastSync();
        resetCounters();
    }

    /** Too many entries kept: their counters start again. */
    public static void refresh() {
        resetCounters();
    }

    /** Adds the keys' counts to the stored entries (the files' are updateCounts). */
    public static void updateTags(Map<String, Integer> counts) {
        SQLiteDatabase db;
        if (helper == null || (db = helper.openWritable()) == null)
            return;
        // The same write as putCounts, through a fresh KeyValueStore.
        new KeyValueStore(db).putCounts(counts);
    }

    public static void setSource(String value) {
        source = value;
    }
}
