/*
 * Stand-in for the closed lib7z library (com.hzy.lib7z), which unpacks 7z archives natively. Here
 * the work is handed to Apache commons-compress (SevenZFile). Extraction runs on the calling
 * thread and reports to the callback: onStart, onGetFileNum, onProgress for each entry, then
 * onSucceed or onError.
 */
package com.hzy.lib7z;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

public final class Z7Extractor {
    private Z7Extractor() {
    }

    /**
     * Unpacks the archive at {@code archivePath} into {@code outPath}. With {@code deleteArchive}
     * the archive is deleted after a successful extraction; with {@code overwrite} files already
     * in the folder are replaced, otherwise they are kept.
     */
    public static boolean extract7z(String archivePath, String outPath, IExtractCallback callback,
                                    boolean deleteArchive, boolean overwrite) {
        File archive = archivePath == null ? null : new File(archivePath);
        if (archive == null || !archive.isFile()) {
            fail(callback, ErrorCode.ERROR_CODE_PATH_ERROR, "no archive at " + archivePath);
            return false;
        }
        boolean done;
        try (SevenZFile file = new SevenZFile(archive)) {
            done = extract(file, new File(outPath), callback, overwrite);
        } catch (IOException e) {
            fail(callback, ErrorCode.ERROR_CODE_IO, String.valueOf(e.getMessage()));
            return false;
        }
        if (done && deleteArchive) {
            archive.delete();
        }
        return done;
    }

    /** The filter packs unpack as any archive: into {@code outPath}, which then holds their files. */
    public static boolean extract7zFilter(String archivePath, String outPath, IExtractCallback callback,
                                          boolean deleteArchive, boolean overwrite) {
        return extract7z(archivePath, outPath, callback, deleteArchive, overwrite);
    }

    /** Unpacks an archive shipped in the app's assets into {@code outPath}, replacing what is there. */
    public static boolean extractAsset(AssetManager assets, String assetName, String outPath, IExtractCallback callback) {
        byte[] bytes;
        try (InputStream in = assets.open(assetName)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            bytes = buffer.toByteArray();
        } catch (IOException e) {
            fail(callback, ErrorCode.ERROR_CODE_PATH_ERROR, "no asset " + assetName);
            return false;
        }
        try (SevenZFile file = new SevenZFile(new SeekableInMemoryByteChannel(bytes))) {
            return extract(file, new File(outPath), callback, true);
        } catch (IOException e) {
            fail(callback, ErrorCode.ERROR_CODE_IO, String.valueOf(e.getMessage()));
            return false;
        }
    }

    private static boolean extract(SevenZFile file, File outDir, IExtractCallback callback, boolean overwrite)
            throws IOException {
        if (callback != null) {
            callback.onStart();
        }
        List<SevenZArchiveEntry> entries = new ArrayList<>();
        for (SevenZArchiveEntry entry : file.getEntries()) {
            entries.add(entry);
        }
        if (callback != null) {
            callback.onGetFileNum(entries.size());
        }
        outDir.mkdirs();
        String root = outDir.getCanonicalPath() + File.separator;
        SevenZArchiveEntry entry;
        byte[] buffer = new byte[8192];
        while ((entry = file.getNextEntry()) != null) {
            File target = new File(outDir, entry.getName());
            if (!target.getCanonicalPath().startsWith(root)) {
                fail(callback, ErrorCode.ERROR_CODE_BAD_ENTRY, "entry outside the folder: " + entry.getName());
                return false;
            }
            if (entry.isDirectory()) {
                target.mkdirs();
                continue;
            }
            if (callback != null) {
                callback.onProgress(entry.getName(), entry.getSize());
            }
            if (target.exists() && !overwrite) {
                continue;
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = file.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
        if (callback != null) {
            callback.onSucceed();
        }
        return true;
    }

    private static void fail(IExtractCallback callback, int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
