/*
 * Stores cached string values in SQLite table "a", with rows keyed by "k" and the encoded module
 * name in "m_n". Values are stored as blobs and decoded with CacheRecord.decode. Lookups, batch
 * saves, count increments and deletes are all built on database.query, insert, update and delete.
 * Each batch writer runs in one transaction that is closed through endTransactionQuietly. The
 * instance lock guards readValue and saveRecords, while incrementCounts, deleteKeys and
 * deleteRecords synchronize on the KeyValueStore class object, so the two groups do not exclude
 * each other. Failed queries are swallowed and yield null, zero or an empty collection.
 */
package app.cache5

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import app.cache5.ModuleRecord.Codec
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class KeyValueStore(database: SQLiteDatabase) : BaseDao(database) {
    /**
     * Taken only by readValue and saveRecords. Both release it in their finally blocks, so an
     * exception in the body cannot leave it held.
     */
    val lock: Lock = ReentrantLock()

    /** 根据模块名称和缓存键名搜索缓存  */
    fun queryValue(moduleName: String?, key: String?): String? {
        var cursor: Cursor? = null
        var value: String? = null
        try {
            val columns = arrayOf("v")
            val selection = "k=? AND m_n=?"
            // A null moduleName is encoded as the empty string, so it matches rows saved under an
            // empty module name.
            val selectionArgs = arrayOf(key, Codec.encode(moduleName.orEmpty()))
            cursor = database.query("a", columns, selection, selectionArgs, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is read. A query error, no row or a null decode all
                // give the same null result.
                value = CacheRecord.decode(cursor.getBlob(0))
            }
        } catch (ignored: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return value
    }

    /**
     * 读取缓存
     */
    @Synchronized
    fun readValue(key: String): String? {
        // lock waits for any other holder, so a null result means the key is absent.
        lock.lock()
        run {
            var cursor: Cursor? = null
            var value: String? = null
            try {
                val columns = arrayOf<String>("v")
                val selection = "k=?"
                val selectionArgs = arrayOf<String>(key)
                cursor = database.query(
                    "a", columns, selection,
                    selectionArgs, null, null, null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    value = CacheRecord.decode(cursor.getBlob(0))
                }
            } catch (ignored: Exception) {
            } finally {
                closeCursor(cursor)
                lock.unlock()
            }
            return value
        }
    }

    /**
     * Adds each delta to the stored "v_c" of rows with that key. For example, a stored 3 with a
     * delta of 2 becomes 5. Keys with no row are skipped, a null or empty map does nothing, and
     * the key match ignores the module.
     */
    fun incrementCounts(changeSet: Map<String, Int>?) {
        if (changeSet == null || changeSet.isEmpty()) {
            return
        }
        synchronized(KeyValueStore::class.java) {
            try {
                database.beginTransaction()
                for ((key, value) in changeSet) {
                    var cursor: Cursor? = null
                    try {
                        cursor = database.query(
                            "a",
                            arrayOf("v_c"),
                            "k=?",
                            arrayOf(key),
                            null, null, null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            val oldValue = cursor.getInt(0)
                            val values = ContentValues()
                            values.put("v_c", value + oldValue)
                            database.update(
                                "a", values, "k=?", arrayOf(key)
                            )
                        }
                    } catch (ignored: Exception) {
                    } finally {
                        closeCursor(cursor)
                    }
                }
                database.setTransactionSuccessful()
            } catch (ignore: Exception) {
            } finally {
                endTransactionQuietly()
            }
        }
    }

    /**
     * 保存缓存
     */
    fun saveRecords(changeSet: List<CacheRecord>) {
        if (changeSet.isEmpty()) {
            return
        }
        // If another thread holds the lock, this waits until it is released before writing.
        lock.lock()
        run {
            try {
                database.beginTransaction()
                for (record in changeSet) {
                    // queryValue runs inside the open transaction and does not take the lock, so
                    // it sees rows written earlier in this same batch.
                    val cacheValue = queryValue(record.moduleName, record.key)
                    // A null result means no readable row exists, so the record is inserted.
                    // Otherwise the row is updated only when the stored value differs, and equal
                    // values cause no write.
                    if (cacheValue == null) {
                        val values = record.cv
                        database.insert("a", null, values)
                    } else if (!TextUtils.equals(record.value, cacheValue)) {
                        val values = record.cv
                        database.update(
                            "a", values,
                            "k=? AND m_n=?",
                            arrayOf(record.key, Codec.encode(record.moduleName))
                        )
                    }
                }
                database.setTransactionSuccessful()
            } catch (ignore: Exception) {
            } finally {
                endTransactionQuietly()
                lock.unlock()
            }
        }
    }

    /**
     * 返回缓存数
     */
    fun count(): Int {
        var cursor: Cursor? = null
        try {
            val columns = arrayOf<String>("k")
            cursor = database.query(
                "a", columns, null, null,
                null, null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // Cursor.count is the number of rows in table "a". An empty table fails
                // moveToFirst and falls through to 0.
                return cursor.count
            }
        } catch (e: Exception) {
            return 0
        } finally {
            closeCursor(cursor)
        }
        return 0
    }

    /**
     * Deletes every row with each key across all modules, unlike deleteRecords, which also matches
     * the module name.
     */
    fun deleteKeys(keys: Set<String>) {
        if (keys.isEmpty()) {
            return
        }
        synchronized(KeyValueStore::class.java) {
            try {
                database.beginTransaction()
                for (key in keys) {
                    database.delete("a", "k=? ", arrayOf(key))
                }
                database.setTransactionSuccessful()
            } catch (ignore: Exception) {
            } finally {
                endTransactionQuietly()
            }
        }
    }

    fun deleteRecords(changeSet: List<CacheRecord>?) {
        if (changeSet == null || changeSet.isEmpty()) {
            return
        }
        synchronized(KeyValueStore::class.java) {
            try {
                database.beginTransaction()
                for (record in changeSet) {
                    // Both the key and the encoded module name must match, so rows with the same
                    // key in other modules are kept.
                    database.delete(
                        "a",
                        "k=? AND m_n=?",
                        arrayOf(record.key, Codec.encode(record.moduleName))
                    )
                }
                database.setTransactionSuccessful()
            } catch (ignore: Exception) {
            } finally {
                endTransactionQuietly()
            }
        }
    }

    /**
     * 根据模块名称和时间戳搜索更新时间等于该时间戳的所有缓存
     */
    fun queryModule(moduleName: String?, timestamp: Long): Map<String, String?> {
        val cache: MutableMap<String, String?> = HashMap()
        var cursor: Cursor? = null
        try {
            val columns = arrayOf<String>("k", "v")
            val selection = "m_n=? AND ut=?"
            // ut is compared as the decimal text of the timestamp, so only rows updated at exactly
            // that instant are returned.
            val selectionArgs = arrayOf(Codec.encode(moduleName.orEmpty()), timestamp.toString())
            cursor = database.query("a", columns, selection, selectionArgs, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val key = cursor.getString(0)
                    val value = CacheRecord.decode(cursor.getBlob(1))
                    // If a key appears on several matching rows, the later row overwrites the
                    // earlier one in the map.
                    cache[key] = value
                } while (cursor.moveToNext())
            }
        } catch (ignored: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return cache
    }

    /** 查找这些缓存键所属的模块名称 */
    fun findNames(keys: Set<String>): Set<String?> {
        // Builds one " k=? " placeholder per key joined by OR. For example, two keys give " k=?
        // OR  k=? ". The placeholders line up with keys.toTypedArray(), which follows the same set
        // order.
        val condition = StringBuilder()
        for (key in keys) {
            if (condition.isNotEmpty()) {
                condition.append(" OR ")
            }
            condition.append(" k=? ")
        }
        val results: MutableSet<String?> = LinkedHashSet()
        var cursor: Cursor? = null
        try {
            val args = arrayOf("m_n")
            cursor = database.query(
                "a",
                args,
                condition.toString(),
                keys.toTypedArray(),
                null, null, null
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // The raw "m_n" column is collected without decoding. The LinkedHashSet
                        // drops repeated names and keeps the order of first appearance.
                        results.add(cursor.getString(0))
                    } while (cursor.moveToNext())
                }
            }
        } catch (ignored: Exception) {
        } finally {
            cursor?.close()
        }
        return results
    }

    /** The items of a module updated at the given time (see queryModule). */
    fun getSettings(moduleName: String?, timestamp: Long): Map<String, String?> = queryModule(moduleName, timestamp)

    /** The same as deleteKeys. */
    fun removeNames(keys: Set<String>) = deleteKeys(keys)

    /** The same as count. */
    fun getCount(): Int = count()

    /** The same as saveRecords. */
    fun insertRecords(records: List<CacheRecord>) = saveRecords(records)

    /** The same as readValue. */
    fun getValue(key: String): String? = readValue(key)

    /** The same as incrementCounts. */
    fun putCounts(counts: Map<String, Int>?) = incrementCounts(counts)
}
