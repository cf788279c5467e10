/*
 * Brings a batch of file records up to date on disk. A record whose file exists and hashes to its
 * id is already present: it leaves the cloud pending list, is logged with code 3, and all such
 * records go to CacheDbFacade.markReady in one call at the end. Every other record gets a
 * DownloadTask, keyed by name in the shared TaskManager map and run on its executor.
 */
package app.cache5;

import android.os.SystemClock;

import app.cache.base.CloudManager;
import app.storage.util.common.FileHash;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PendingFileManager {
    public static final PendingFileManager INSTANCE = new PendingFileManager();

    public static void downloadAll(List<FileRecord> fileRecords, boolean flag) {
        // Returns before markReady, so a null or empty batch touches neither the database nor the
        // task map.
        if (fileRecords == null || fileRecords.isEmpty()) {
            return;
        }

        List<FileRecord> validRecords = new ArrayList<>();

        for (FileRecord fileRecord : fileRecords) {
            File file = fileRecord.getFile();
            boolean isValid = false;
            // A missing file is never hashed and is scheduled for download.
            if (file.exists()) {
                String md5 = FileHash.md5(file);
                isValid = Objects.equals(fileRecord.id, md5);
            }

            if (!isValid) {
                TempDownloadFile tempFile = new TempDownloadFile(fileRecord);
                // With flag set, any task already under this name is forced to state 16, loses its
                // record file and temp file, and is dropped from the map under TaskManager.LOCK,
                // so a fresh task replaces it below.
                if (flag) {
                    TaskManager taskManager = TaskManager.Companion.getInstance();
                    synchronized (TaskManager.LOCK) {
                        String name = tempFile.record.name;
                        DownloadTask downloadTask = taskManager.tasks.get(name);
                        if (downloadTask != null) {
                            if (downloadTask.state.get() != 16) {
                                downloadTask.setState(16);
                            }
                            TempDownloadFile remoteFile = downloadTask.tempFile;
                            File fileToDelete = remoteFile.record.getFile();
                            if (fileToDelete.exists()) fileToDelete.delete();
                            if (remoteFile.file.exists()) remoteFile.file.delete();
                            taskManager.tasks.remove(name);
                        }
                    }
                }

                TaskManager taskManager = TaskManager.Companion.getInstance();
                // onStart marks the record done, clears it from the cloud pending list and logs
                // the time since fileRecord.startTime with code 2; onStop only marks it done.
                LifecycleListener listener = new LifecycleListener() {
                    @Override
                    public final void onStart() {
                        CacheDbFacade.markDone(fileRecord);
                        CloudManager.INSTANCE.removePending(fileRecord.name);
                        AnalyticsLogger.INSTANCE.logFile(fileRecord.name, fileRecord.id, SystemClock.elapsedRealtime() - fileRecord.startTime, 2);
                    }

                    @Override
                    public final void onStop() {
                        CacheDbFacade.markDone(fileRecord);
                    }
                };

                String name = tempFile.record.name;
                DownloadTask downloadTask = taskManager.tasks.get(name);
                // Without flag, an existing task for the name keeps running and no second task is
                // added.
                if (downloadTask == null) {
                    downloadTask = new DownloadTask(tempFile, listener);
                    taskManager.executor.execute(downloadTask);
                    taskManager.tasks.put(name, downloadTask);
                }
            } else {
                validRecords.add(fileRecord);
                CloudManager.INSTANCE.removePending(fileRecord.name);
                AnalyticsLogger.INSTANCE.logFile(fileRecord.name, fileRecord.id, SystemClock.elapsedRealtime() - fileRecord.startTime, 3);
            }
        }

        CacheDbFacade.markReady(validRecords);
    }
}
