/*
 * Parses a FlatBuffers report reply and applies it to the local cache. After a zero status check
 * it stores the interval and fail count in shared preferences, compares the listed file records
 * with stored chapters and sends unknown ones to the pending table and to PendingFileManager for
 * download. It then turns module entries into ModuleRecords and their items into CacheRecords,
 * logs BFU and BAR events, and persists modules, records and the run time. It returns the number
 * of new file records, or -1 on error.
 */
package app.cache5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import app.cache.base.BaseCache;
import app.cache.base.CloudManager;
import app.net.parse.FlatBufferParser;
import app.net.request2.ApiInterceptor;
import stream.DataReader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("LongLogTag")
public final class ReportTask extends FlatBufferParser {
    public final BaseCache.LoadRequest loadRequest;
    public final long startTime;

    public ReportTask(Context context, BaseCache.LoadRequest loadRequest) {
        super(context);
        this.loadRequest = loadRequest;
        // Read from elapsedRealtime, the same clock PendingFileManager uses when logging against
        // fileRecord.startTime.
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void readVersion(DataReader dataReader) throws IOException {
        // the value is only consumed, not used
        dataReader.readShort();
    }

    @Override
    public final Object parse(ByteBuffer buffer) {
        PageList root = PageList.getRoot(buffer);
        root.skipHeader();

        short statusCode = root.getStatus();
        short period = root.getPeriod();
        int failCount = root.getFailCount();
        int recordCount = root.getRecordCount();
        int itemCount = root.getEntriesLength();
        long serverTime = root.getServerTime();

        // A non-zero status returns -1 before anything is saved, downloaded or logged.
        if (statusCode != 0) {
            return -1;
        }

        Bundle bundle = new Bundle();
        // period is in minutes and stored in milliseconds: 5 becomes 5 * 60 * 1000 = 300000; the
        // 60L keeps the product in long arithmetic.
        bundle.putLong("bfsit", period * 60L * 1000);
        bundle.putInt("bfdc", failCount);

        SharedPrefs.INSTANCE.save(getContext(), bundle);

        List<FileRecord> fileRecords = new ArrayList<>();
        List<FileRecord> chapters = CacheDbFacade.INSTANCE.getChapters();
        if (chapters != null) {
            fileRecords.addAll(chapters);
        }

        List<FileRecord> pendingList = new ArrayList<>();
        List<FileRecord> downloadList = new ArrayList<>();

        for (int i = 0; i < recordCount; i++) {
            Record record = root.getRecord(i);
            FileRecord newRecord = new FileRecord(record, startTime);
            FileRecord fileRecord = null;
            // A server record is known only when both name and id match a stored chapter; the
            // match is removed from the working copy, so if the server lists the same record twice
            // while one copy is stored, the second becomes pending.
            for (FileRecord item : fileRecords) {
                if (Objects.equals(item.name, newRecord.name) && Objects.equals(item.id, newRecord.id)) {
                    fileRecord = item;
                    break;
                }
            }
            if (fileRecord != null) {
                fileRecords.remove(fileRecord);
            } else {
                pendingList.add(newRecord);
                Bundle eventBundle = new Bundle();
                eventBundle.putString("action_s", "BFU");
                eventBundle.putString("source_s", AnalyticsLogger.INSTANCE.getSource(loadRequest));
                eventBundle.putString("name_s", newRecord.name);
                eventBundle.putString("id_s", newRecord.id);
                eventBundle.putLong("publish_time_l", newRecord.publishTime);
                long receiveTimeCost = 0L;
                // With no publish time the cost stays 0; otherwise serverTime 1000 and publishTime
                // 400 give 600.
                if (newRecord.publishTime != 0L) {
                    receiveTimeCost = serverTime - newRecord.publishTime;
                }
                eventBundle.putLong("receive_time_cost_l", receiveTimeCost);
                AnalyticsLogger.INSTANCE.logEvent(eventBundle, false);
                downloadList.add(newRecord);
            }
        }

        CacheDbFacade.INSTANCE.addPending(pendingList);
        // Passing true makes PendingFileManager replace any running task for the same name instead
        // of keeping it.
        PendingFileManager.INSTANCE.downloadAll(downloadList, true);

        ReportRequest reportRequest = null;
        ApiInterceptor interceptor = getRequest();
        if (interceptor instanceof ReportRequest) {
            reportRequest = (ReportRequest) interceptor;
        }

        List<ModuleRecord> moduleRecords = new ArrayList<>();
        List<CacheRecord> cacheRecords = new ArrayList<>();
        // Taken once, so every CacheRecord and this run's recordRun entry share one timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder moduleStr = new StringBuilder();
        int totalItems = 0;

        for (int i = 0; i < itemCount; i++) {
            RecordTable2 entry = root.getEntry(i);
            int subItemCount = entry.getItemsLength();
            ModuleRecord module = new ModuleRecord(entry);
            // Cache records are kept only when module.version differs from the request's flag,
            // with Boolean.FALSE used when there is no ReportRequest or its flag is null;
            // analytics still see every item.
            boolean isVersionChanged = !Objects.equals(module.version, (reportRequest == null || reportRequest.flag == null) ? Boolean.FALSE : reportRequest.flag);
            moduleRecords.add(module);
            if (moduleStr.length() > 0) {
                moduleStr.append('|');
            }
            // Builds the BAR name string as key=version pairs joined by '|', such as K=a|K=b for
            // two modules.
            moduleStr.append(ModuleRecord.getKey()).append('=').append(module.version);
            totalItems += subItemCount;

            for (int j = 0; j < subItemCount; j++) {
                KeyValueTable item = entry.getItem(j);
                CacheRecord cacheRecord = new CacheRecord(item, module.name, currentTimeMillis);
                if (isVersionChanged) {
                    cacheRecords.add(cacheRecord);
                }
                AnalyticsLogger.INSTANCE.recordItem(loadRequest, serverTime, module, cacheRecord);
            }
        }

        String moduleNames = moduleStr.toString();
        Bundle barBundle = new Bundle();
        barBundle.putString("action_s", "BAR");
        barBundle.putString("source_s", AnalyticsLogger.INSTANCE.getSource(loadRequest));
        if (moduleNames != null) {
            barBundle.putString("name_s", moduleNames);
        }
        barBundle.putInt("count_l", itemCount);
        barBundle.putInt("number_l", totalItems);
        AnalyticsLogger.INSTANCE.logEvent(barBundle, true);

        CacheDbFacade.INSTANCE.updateModules(moduleRecords);
        CacheDbFacade.INSTANCE.flush2();
        PropertyCache.INSTANCE.putItems(cacheRecords);
        CacheDbFacade.INSTANCE.saveRecords(cacheRecords);
        CloudManager.INSTANCE.recordRun(getContext(), currentTimeMillis);

        return pendingList.size();
    }
}
