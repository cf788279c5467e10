/*
 * Stores serialized TLS session bytes under a key built from process, host, chosen address and
 * port. The bytes are held in an LRU memory cache capped at 8 MiB and in files under
 * SslUtils.getCacheDir. putAsync queues saves on one background thread that runs saveSession,
 * which updates memory, prunes the directory when it is full, and rewrites the file only when the
 * decoded content changed. readSession checks memory first, deletes expired files, and loads fresh
 * ones into memory. Keys need HostCache's chosen address, so sessions for an unresolved host are
 * neither saved nor found.
 */
package net.synelin;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSession;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.common.ProcessNameResolver;
import lib.cache.util.common.HeaderIcons;
import lib.io.util.stream.IoUtils;

public class SessionStore {
    /**
     * sizeOf returns each value's length, so the limit is the total byte count of session data,
     * not an entry count, and the least recently used entries are evicted first.
     */
    public static LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }

    };

    /**
     * With a single worker thread, saves run one at a time in the order they were submitted, so
     * two writes to the same file never overlap.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, StringDecryptor.decode(""));
        }
    });

    public static class PutTask implements Runnable {
        public final SSLSession session;
        public final byte[] bytes;

        public PutTask(SSLSession session, byte[] bytes) {
            this.session = session;
            this.bytes = bytes;
        }

        @Override
        public void run() {
            put(session, bytes);
        }
    }

    public static void putAsync(SSLSession session, byte[] sessionBytes) {
        final String host = session.getPeerHost();
        // The disabled check happens only when a task is submitted; a task already queued still
        // runs saveSession, which does not check it again.
        if (SslUtils.isDisabled()) {
            return;
        }
        executor.submit(new PutTask(session, sessionBytes));
    }

    /**
     * 存储session 缓存文件最多50个 内存缓存最多(8 * 1024 * 1024)字节
     *
     * @param session SSLSession
     * @param bytes   session字节码数据(当成缓存数值)
     */
    public static void saveSession(final SSLSession session, final byte[] bytes) {
        String host = session.getPeerHost();
        int port = session.getPeerPort();
        final String key = getCacheKey(host, port);
        // A null key means the host has no chosen address in HostCache, so nothing is stored.
        if (key == null) {
            return;
        }
        // Memory is updated before any file work, so readers in this process see the new bytes
        // even if the file write is skipped or fails.
        memoryCache.put(key, bytes);

        File[] files = SslUtils.getCacheDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.contains(StringDecryptor.decode(""));
            }
        });//缓存文件数量达到上限时，清理过期和最旧的文件
        // Pruning starts only once the matching files reach getMaxFileCount, which is 50.
        if (files != null && files.length >= SslUtils.getMaxFileCount()) {
            final ArrayList<File> olds = new ArrayList<>(Arrays.asList(files));
            //遍历所有文件 删除过期的文件 文件过多时按修改时间排序 删除最旧的文件
            for (File file : olds) {
                // Files older than one day are deleted, but they stay in olds, and deleting them
                // again below has no effect.
                if (!isFresh(file)) {
                    file.delete();
                }
            }
            // This test uses the original count: at exactly 50 files only expired ones are
            // removed, while at 53 the list is sorted and entries are deleted from the front until
            // 49 remain.
            if (files.length > SslUtils.getMaxFileCount()) {
                Collections.sort(olds, new Comparator() {
                    @Override
                    public int compare(Object left, Object right) {
                        return compareFiles((File) left, (File) right);
                    }

                    public int compareFiles(File left, File right) {
                        long part = left.lastModified();
                        long part2 = right.lastModified();
                        if (part != part2) {
                            // Sorts by ascending modification time, with ties equal, so index 0 is
                            // the oldest file.
                            return part >= part2 ? 1 : -1;
                        }
                        return 0;
                    }
                });
                for (File file : olds) {
                }

                while (olds.size() >= SslUtils.getMaxFileCount()) {
                    olds.remove(0).delete();
                }
            }
        }

        File file = SslUtils.getFile(key);
        if (file == null) {
            return;
        }
        // Compares the HeaderIcons-decoded text of old and new bytes; when they match, the write
        // is skipped and the file's modification time, which sets its one-day freshness, is left
        // as it was.
        String old = StringDecryptor.decode("");
        if (file.exists()) {
            byte[] oldBytes = readFile(file);
            if (oldBytes != null) {
                old = HeaderIcons.decode(oldBytes);
            }
        }
        if (TextUtils.equals(HeaderIcons.decode(bytes), old)) {
            return;
        }
        FileOutputStream fos = null;
        try {
            // Opening the stream truncates the file; IOException is ignored here, and the finally
            // block still closes the stream.
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.close();
        } catch (IOException ignored) {
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    public static byte[] getSession(String host, int port) {
    	// When disabled, returns null without touching memory or files.
    	return SslUtils.isDisabled() ? null : readSession(host, port);
    }

    /**
     * Synchronous form of the save; PutTask calls it on the executor thread.
     */
    public static void put(SSLSession session, byte[] sessionBytes) {
        saveSession(session, sessionBytes);
    }
    
    /**
     * 读取文件数据
     *
     * @param file 文件
     * @return 读取到的数据 如果不存在返回null
     */
    public static byte[] readFile(File file) {
        FileInputStream fos = null;
        try {
            fos = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            byte[] block = new byte[1024];
            // Copies in 1 KiB blocks until read returns -1 at end of file.
            while ((len = fos.read(block)) > 0) {
                bos.write(block, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException ignored) {
        } finally {
            IoUtils.closeSilently(fos);
        }
        // Reached after any IOException, including a missing file.
        return null;
    }

    /**
     * 文件是否过期
     *
     * @param file 待检测的文件
     * @return boolean 如果过期返回false
     */
    public static boolean isFresh(File file) {
        long mTime = file.lastModified();
        // Fresh means modified less than 86,400,000 ms (24 hours) ago; a modification time in the
        // future gives a negative difference and counts as fresh.
        return System.currentTimeMillis() - mTime < 1000 * 60 * 60 * 24L;
    }

    /**
     * @param host   缓存的session所属的域名
     * @param prefix 端口号
     * @return 返回内存中的缓存数据（内存中没有时从文件加载到内存并返回null）
     */
    @Nullable
    public static byte[] readSession(String host, int prefix) {
        String key = SessionStore.getCacheKey(host, prefix);
        if (key == null) {
            return null;
        }
        //读内存缓存
        byte[] ret = memoryCache.get(key);
        // Memory hits are returned without an age check; they leave memory only through LRU
        // eviction.
        if (ret != null) {
            return ret;
        }
        File file = SslUtils.getFile(key);
        if (file != null && file.exists()) {
            // An expired file is deleted here, so an old session is not loaded again.
            if (!isFresh(file)) {
                file.delete();
            } else {
                //读取对应文件的数据
                ret = readFile(file);
                if (ret != null) {
                    // A later call with the same host and port finds these bytes in memory.
                    memoryCache.put(key, ret);
                }
            }
        }
        return null;
    }

    /**
     * 拼接session缓存的文件名 由进程名、域名、ip地址和端口的crc32值组成
     *
     * @param host 域名
     * @return 操作的key 域名没有缓存的ip地址时返回null
     */
    @Nullable
    public static String getCacheKey(String host, int prefix) {
        StringBuilder s = new StringBuilder();
        // The key is four CRC32 values joined by '_'; a new chosen address gives a new key, so a
        // session saved for another address is not reused.
        s.append(SslUtils.crc32(ProcessNameResolver.getProcessName().getBytes())).append('_');
        s.append(SslUtils.crc32(host.getBytes())).append('_');
        String str = HostCache.getCachedAddress(host);
        // Returns before hashing the address and port, which is why HostCache must have resolved
        // the host first.
        if (str == null) {
            return null;
        }
        s.append(SslUtils.crc32(str.getBytes())).append('_');
        s.append(SslUtils.crc32(String.valueOf(prefix).getBytes()));
        return s.toString();
    }
}
