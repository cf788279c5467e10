/*
 * Stores tag rows in the table "exp" with columns fid, lid, vid, et, cfg and wo; the cfg list is
 * kept as one comma-joined string and the wo flag as 1 or 0. loadAll reads every row into a set,
 * replaceAll swaps the whole table for a new list, and updateWo sets the flag on rows matching
 * each tag's three ids. Both writes report success as a boolean, and a failure rolls back all of
 * their changes.
 */
package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TagDao extends BaseDao {
    public TagDao(SQLiteDatabase database) {
        super(database);
    }

    public final Set<Tag> loadAll() {
        Cursor cursor = null;
        HashSet<Tag> tags = new HashSet<>();
        try {
            cursor = super.database.query("exp", null, null, null, null, null, null);
            if (cursor == null) {
                return tags;
            }
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once, before the row loop, and reused for every
                // row.
                int fidIndex = cursor.getColumnIndex("fid");
                int lidIndex = cursor.getColumnIndex("lid");
                int vidIndex = cursor.getColumnIndex("vid");
                int etIndex = cursor.getColumnIndex("et");
                int cfgIndex = cursor.getColumnIndex("cfg");
                int woIndex = cursor.getColumnIndex("wo");
                do {
                    // cfg is split with limit 0, meaning no limit, so "a,b" gives [a, b] and an
                    // empty string gives a list of one empty string; wo reads true only for a
                    // stored 1.
                    Tag tag = new Tag(
                            cursor.getString(fidIndex),
                            cursor.getString(lidIndex),
                            cursor.getString(vidIndex),
                            CollectionsKt.toList(StringsKt.split(cursor.getString(cfgIndex), new String[]{","}, false, 0)),
                            cursor.getLong(etIndex),
                            cursor.getInt(woIndex) == 1
                    );
                    // The HashSet keeps one of any tags that Tag's equals treats as equal.
                    tags.add(tag);
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // whatever was read before the failure is returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tags;
    }

    public final boolean updateWo(List<Tag> tagList, boolean isAdd) {
        ContentValues values = new ContentValues();
        values.put("wo", isAdd ? 1 : 0);
        try {
            super.database.beginTransaction();
            for (Tag tag : tagList) {
                String[] args = {tag.fid, tag.lid, tag.vid};
                // Every row matching all three ids is set; a tag with no match changes nothing and
                // still counts as success.
                super.database.update("exp", values, "fid=? and lid=? and vid=?", args);
            }
            super.database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (super.database.inTransaction()) {
                super.database.endTransaction();
            }
        }
    }

    public final boolean replaceAll(List<Tag> tagList) {
        try {
            synchronized (TagDao.class) {
                super.database.beginTransaction();
                // The delete and the inserts share one transaction, so a failure also rolls back
                // the delete and leaves the old rows in place.
                super.database.delete("exp", null, null);
                for (Tag tag: tagList) {
                    ContentValues values = new ContentValues();
                    values.put("fid", tag.fid);
                    values.put("lid", tag.lid);
                    values.put("vid", tag.vid);
                    values.put("et", tag.et);
                    values.put("wo", tag.wo ? 1 : 0);
                    // Joins with no limit or truncation; loadAll splits on the same comma, so an
                    // entry that contains a comma reads back as several entries.
                    values.put("cfg", CollectionsKt.joinToString(tag.cfg, ",", "", "", -1, "...", null));
                    super.database.insert("exp", null, values);
                }
                super.database.setTransactionSuccessful();
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            super.endTransactionQuietly();
        }
    }

    /** The same as {@link #replaceAll}. */
    public final boolean insertAll(List<Tag> tags) {
        return replaceAll(tags);
    }

    /** The same as {@link #updateWo}. */
    public final boolean setFlags(List<Tag> tags, boolean add) {
        return updateWo(tags, add);
    }

    /** The same as {@link #loadAll}. */
    public final Set<Tag> getTags() {
        return loadAll();
    }
}
