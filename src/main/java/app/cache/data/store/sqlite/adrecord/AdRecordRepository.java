package app.cache.data.store.sqlite.adrecord;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lorvaria.mediation.am.db.DBLogRecord;
import org.lorvaria.mediation.am.db.Repository;
import org.lorvaria.mediation.am.db.Specification;

import app.ads.camera.module.StringDecryptor;

import app.analytics.tracking.event.ProductEventBuilder;
import ad.bidding.adapter.FlagReader;
import app.cache.data.store.AdStrategyEvent;
import app.cache.db.strategy.AdStrategySpec;
import app.cache.db.strategy.StrategyRepository;
import app.cache.data.store.sqlite.page.PageQuerySpec;
import app.cache.store4.PageRepository;
import app.cache.data.model.entry.AdData;
import app.library.model.CacheEntry;
import app.ads.core.util.CollectionUtils;
import app.cache.util.AppFacade;

@SuppressLint("LongLogTag")
public class AdRecordRepository
        implements Repository<Map<String, CacheEntry>, List<String>> {
    static {
        // Decoded once at class load; the result is not kept.
        StringDecryptor.decrypt("");
    }
    public static volatile AdRecordRepository instance;

    public SQLiteDatabase database;

    public static AdRecordRepository getInstance() {
        if (instance == null) {
            synchronized (AdRecordRepository.class) {
                if (instance == null) {
                    instance = new AdRecordRepository();
                }
            }
        }
        return instance;
    }

    public AdRecordRepository() {
        try {
            database = AdRecordDbHelper.getHelper(AppFacade.getContext()).getWritableDatabase();
            new DBLogRecord();
        } catch (Exception e) {
        }
    }


    @Override
    public long add(Map<String, CacheEntry> entries) {
        if (entries == null || entries.size() == 0) {
            return -1l;
        }
        long rows = 0l;
        try {
            database.beginTransaction();

            Iterator<Map.Entry<String, CacheEntry>> iterator = entries.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, CacheEntry> mapEntry = iterator.next();
                String mapKey = mapEntry.getKey();
                CacheEntry entry = mapEntry.getValue();

                if (entry == null || entry.getTtl() <= 0 ||
                        entry.getPages() == null || entry.getPages().isEmpty()) {
                    continue;
                }

                cacheValue(entry);

                database.delete(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        new String[]{mapKey});

                List<ContentValues> contentValues = AdRecordMapper.toContentValues(entry);
                if (contentValues == null || contentValues.size() == 0) {
                    continue;
                }

                Iterator<ContentValues> iteratorValues = contentValues.iterator();
                while (iteratorValues.hasNext()) {
                    ContentValues cv = iteratorValues.next();
                    try {
                        rows += database.insertOrThrow(StringDecryptor.decrypt(""), null, cv);
                    } catch (Exception e) {
                        database.endTransaction();
                        return -1;
                    }
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        }

        return rows;
    }

    @Override
    public long remove(List<String> strings) {
        int rows = 0;
        try {
            StrategyRepository.getInstance().remove(strings);
            PageRepository.getInstance().remove(strings);

            rows = database.delete(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), strings.toArray(new String[0]));
        } catch (Exception e) {
        }
        return rows;
    }

    @Override
    public long update(Specification specification) {
        return 0;
    }

    @NonNull
    @Override
    public Map<String, CacheEntry> query(Specification specification) {
        DBLogRecord dbLogRecord = new DBLogRecord();
        Map<String, CacheEntry> result = new HashMap<>();

        Cursor cursor = null;
        try {
            cursor = database.query(specification.getTableName(), null,
                    specification.whereClause(), specification.whereArgs(), null, null, null);

            while (cursor.moveToNext()) {
                CacheEntry entry = AdRecordMapper.fromCursor(cursor);
                if (entry == null) {
                    continue;
                }

                String key = entry.getKey();

                /**
                 * strategy info
                 */
                List<List<AdData>> strategies = StrategyRepository.getInstance().query(new AdStrategySpec(
                        specification.getAdStrategyEvent())).getPages();

                if (CollectionUtils.isEmpty(strategies)) {
                    if (FlagReader.isEnabled()) {
                        ProductEventBuilder builder = new ProductEventBuilder();
                        builder.setEventName(StringDecryptor.decrypt(""));
                        builder.setCategory(StringDecryptor.decrypt(""));
                        builder.setLabel(entry.getKey());
                        builder.setFlag(Boolean.toString(CollectionUtils.isEmpty(entry.getAdPages().orNull())));
                        builder.build().send();
                    }
                    continue;
                }

                entry.setStrategyPages(strategies);

                /** page info */
                PageQuerySpec pageSpecification = new PageQuerySpec(specification.getAdStrategyEvent());
                List<List<AdData>> pages = PageRepository.getInstance().query(pageSpecification).getAdPages().orNull();

                entry.setPages(pages);

                result.put(key, entry);
            }
        } catch (SQLiteFullException full) {
        } catch (Exception e) {
            e.printStackTrace();

            AdStrategyEvent event = specification.getAdStrategyEvent();
            if (!event.isRecorded()) {
                dbLogRecord.exceptionDBRecord(event, e.getClass().getName());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    @Override
    public long remove(Specification specification) {
        return 0;
    }

    public final void cacheValue(CacheEntry entry) {
        StrategyRepository.getInstance().add(entry);
        PageRepository.getInstance().add(entry);
    }

}
