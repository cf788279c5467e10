package app.config.remote;

import android.content.ContentValues;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import org.json.JSONException;

import app.ApiCallback.ItemViewHolder;
import app.cache.playlist.Codec;
import app.cache.playlist.PlaylistJson;

import static app.ads.camera.module.StringDecryptor.decrypt;

public class ChunkDownloadThread extends Thread {
    public ItemViewHolder item;
    public final Context context;
    public int responseCode;

    public final NetworkInfoProvider factory;
    public int retries = 0;
    public final StorageSpaceChecker identity;
    public volatile boolean interrupted;
    public final MultipartDownloadInfo helper;
    public boolean shouldRetry = false;
    public CacheEntry cacheEntry;

    public ChunkDownloadThread(Context context, NetworkInfoProvider factory, MultipartDownloadInfo request, StorageSpaceChecker signer, ItemViewHolder item) {
        this.context = context;
        this.factory = factory;
        helper = request;
        identity = signer;
        this.item = item;
    }

    public static boolean isRetryable(int code) {
        return code == 495 || code == 503 || code == 499 || code == 500;
    }

    public static long parseLongHeader(URLConnection connection, String header, long fallback) {
        try {
            return Long.parseLong(connection.getHeaderField(header));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String normalizeContentType(String contentType) {
        if (contentType == null) return null;
        String normalized = contentType.trim().toLowerCase(Locale.ROOT);
        int semicolon = normalized.indexOf(';');
        return semicolon != -1 ? normalized.substring(0, semicolon) : normalized;
    }

    @Override
    public void run() {
        // Run downloads at background priority
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runDownload();
    }

    public static class SegmentState {
        public int attempts;
        public int retryAfter = 0;
        public boolean started;
        public boolean hasData = false;
        public String key;
        public long bytesDone = 0L;
        public long lastReportedBytes = 0L;
        public long lastReportTime = 0L;
        public int networkType = 1;
        public String filePath;
        public URL url;

        public SegmentState(MultipartDownloadInfo request, ItemViewHolder chunk) {
            key = normalizeContentType(request.name);
            String url = request.url;
            filePath = request.extension;
            bytesDone = chunk.bytes;
        }

        public void resetAttempts() {
            attempts = 0;
        }

        public String location;
        public String header;
    }

    public final void readRetryAfter(SegmentState state, HttpURLConnection connection) {
        state.retryAfter = connection.getHeaderFieldInt(decrypt(""), -1);
        if (state.retryAfter < 0) state.retryAfter = 0;
    }

    public final void updateSegment(int segment) throws JSONException {
        helper.updateState(segment);
    }

    public final void reportProgress(SegmentState state) {
        long now = SystemClock.elapsedRealtime();
        if (state.bytesDone - state.lastReportedBytes > 4096L && now - state.lastReportTime > 1000L) {
            if (PlaylistJson.codec.matches(helper.name, helper.extension)) {
                helper.downloadedBytes = helper.downloadedBytes + item.bytes - state.lastReportedBytes;
                helper.saveProgress();
            } else {
                helper.onChunkFailed(item);
            }
            state.lastReportedBytes = state.bytesDone;
            state.lastReportTime = now;
        }
    }

    public final int readStream(SegmentState state, byte[] buffer, InputStream inputStream)
            throws AnimatedImageLoader {
        try {
            return inputStream.read(buffer);
        } catch (IOException e) {
            ContentValues values = new ContentValues();
            values.put(decrypt(""), state.bytesDone);
            context.getContentResolver().update(helper.getUri(), values, null, null);
            checkState();
            if (isCancelledState(state)) {
                throw new AnimatedImageLoader(489, decrypt("") + e + decrypt(""), e);
            }
            throw new AnimatedImageLoader(495, decrypt("") + e, e);
        }
    }

    public final void saveResponse(SegmentState state, HttpURLConnection connection)
            throws AnimatedImageLoader {
        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            throw new AnimatedImageLoader(495, e);
        }

        RandomAccessFile out = null;
        try {
            out = new RandomAccessFile(new File(state.filePath), decrypt(""));
            out.seek(item.offset + state.bytesDone);
            writeBody(out, state, inputStream);
        } catch (FileNotFoundException e) {
            throw new AnimatedImageLoader(492, e);
        } catch (IOException e) {
            throw new AnimatedImageLoader(492, e);
        } finally {
            IoUtils.close(inputStream);
            IoUtils.close(out);
        }
    }

    public final String getUserAgent() {
        String ua = helper.userAgent;
        return ua != null ? ua : decrypt("");
    }

    public final void checkSegmentDone(SegmentState state) {
        if (!PlaylistJson.codec.matches(helper.name, helper.extension)) {
            helper.onChunkFailed(item);
        } else {
            helper.downloadedBytes = helper.downloadedBytes + item.bytes - state.lastReportedBytes;
            helper.saveProgress();
        }
    }

    public final void applyRequestHeaders(SegmentState state, HttpURLConnection connection) {
        for (Pair<String, String> header : helper.getHeaders()) {
            if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                connection.addRequestProperty(header.first, header.second);
            }
        }

        if (connection.getRequestProperty(decrypt("")) == null) {
            connection.addRequestProperty(decrypt(""), getUserAgent());
        }

        connection.setRequestProperty(decrypt(""), decrypt(""));

        if (!helper.supportsRange || PlaylistJson.codec.matches(helper.name, helper.extension)) {
            state.bytesDone = 0L;
        } else {
            String range = decrypt("") + (state.bytesDone + item.offset) + decrypt("");
            int defaultCount = DownloadCloudConfig.getDefaultChunkCount(context);
            int chunkCount = helper.chunks != null ? helper.chunks.size() : defaultCount;
            if (item.index < chunkCount - 1) {
                range += item.length;
            }
            connection.addRequestProperty(decrypt(""), range);
        }

        if (state.bytesDone > 0L) state.started = true;

        if (state.header != null) {
            connection.addRequestProperty(decrypt(""), state.header);
        }
    }

    public final void writeChunk(RandomAccessFile out, SegmentState state, byte[] buffer, int count)
            throws AnimatedImageLoader {
        identity.begin(helper.identityId, state.filePath, count);
        boolean retried = false;
        while (true) {
            try {
                if (DrmMessageMimeType.isEmpty(helper.name)) {
                    buffer = cacheEntry.transform(buffer, count);
                    if (buffer == null) {
                        throw new AnimatedImageLoader(492, decrypt(""));
                    }
                    count = buffer.length;
                }
                out.length();
                out.write(buffer, 0, count);
                break;
            } catch (Exception e) {
                if (!retried) {
                    identity.end(helper.identityId, state.filePath, count);
                    retried = true;
                    continue;
                }
                if (helper.state != 490) {
                    throw new AnimatedImageLoader(492, decrypt("") + e);
                }
                throw new AnimatedImageLoader(490, decrypt(""));
            }
        }
    }

    public void download(SegmentState state) {
        try {
            state.resetAttempts();
            state.bytesDone = item.bytes;
            while (state.attempts++ < 7) {
                HttpURLConnection connection = null;
                try {
                    checkState();
                    connection = (HttpURLConnection) state.url.openConnection();
                    connection.setInstanceFollowRedirects(false);
                    connection.setConnectTimeout(DownloadCloudConfig.getConnectTimeoutMillis(context));
                    connection.setReadTimeout(DownloadCloudConfig.getTimeoutMillis(context));
                    applyRequestHeaders(state, connection);

                    int statusCode = connection.getResponseCode();
                    responseCode = statusCode;

                    switch (statusCode) {
                        case 200:
                            String contentType = normalizeContentType(connection.getContentType());
                            if (decrypt("").equals(contentType)) {
                                throw new AnimatedImageLoader(499, decrypt(""));
                            }
                            updateContentLength(connection, state.filePath);
                            saveResponse(state, connection);
                            retries = 0;
                            return;
                        case 206:
                            updateContentLength(connection, state.filePath);
                            saveResponse(state, connection);
                            retries = 0;
                            return;
                        case 301:
                        case 302:
                        case 303:
                        case 307:
                            String redirectUrl = connection.getHeaderField(decrypt(""));
                            URL rawUrl = new URL(state.url, redirectUrl);
                            state.url = rawUrl;
                            String safe = rawUrl.toString().replace(" ", decrypt(""));
                            URL newUrl = new URL(safe);
                            state.url = newUrl;
                            if (statusCode == 301) {
                                state.location = newUrl.toString();
                            }
                            continue;
                        case 403:
                            if (!TextUtils.isEmpty(connection.getRequestProperty(decrypt(""))) ||
                                    !TextUtils.isEmpty(connection.getRequestProperty(decrypt("")))) {
                                helper.onForbidden();
                                continue;
                            }
                            // Without either request header, a 403 is handled like a 416
                        case 416:
                            if (helper.supportsRange) {
                                throw new AnimatedImageLoader(416, decrypt(""));
                            }
                            throw new AnimatedImageLoader(489, decrypt(""));
                        case 421:
                            if (PlaylistJson.codec.matches(helper.name, helper.extension) && helper.canRetry) {
                                throw new AnimatedImageLoader(1001, decrypt(""));
                            }
                            break;
                        case 500:
                            throw new AnimatedImageLoader(500, connection.getResponseMessage());
                        case 503:
                            readRetryAfter(state, connection);
                            throw new AnimatedImageLoader(503, connection.getResponseMessage());
                    }

                    AnimatedImageLoader.check(statusCode, connection.getResponseMessage());
                } catch (IOException e) {
                    throw new AnimatedImageLoader(495, e);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
            throw new AnimatedImageLoader(497, decrypt(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final boolean isCancelledState(SegmentState state) {
        return DrmMessageMimeType.isEmpty(state.key);
    }

    public final void runDownload() {
        shouldRetry = false;
        SegmentState state = new SegmentState(helper, item);
        int chunkCount = item.time;
        int statusCode = 491;
        String lastError = null;

        try {
            NetworkInfo networkInfo = factory.getNetworkInfo(helper.networkId);
            if (networkInfo != null) {
                state.networkType = networkInfo.getType();
            }

            try {
                state.url = TextUtils.isEmpty(helper.backupUrl)
                        ? new URL(helper.url)
                        : new URL(helper.backupUrl);
            } catch (MalformedURLException e) {
                throw new AnimatedImageLoader(400, e);
            }

            if (PlaylistJson.codec.matches(helper.name, helper.extension)) {
                if (!TextUtils.isEmpty(helper.rangeHeader)) {
                    Codec codec = PlaylistJson.codec.parseRange(helper.rangeHeader);
                    int index = PlaylistJson.codec.findIndex(helper.rangeHeader);
                    if (codec != null) {
                        for (int i = index; i < helper.mirrors.size(); i++) {
                            state.url = new URL(helper.mirrors.get(i).getUrl());
                            state.filePath = helper.getFileName(i);
                            state.lastReportedBytes = 0L;
                            download(state);
                            updateSegment(i);
                            item.bytes = 0L;
                        }
                    }
                    if (!PlaylistJson.codec.isValid(context, helper.extension, helper.mirrors, helper.url, helper.title)) {
                        statusCode = 487;
                    } else {
                        statusCode = 200;
                    }
                } else {
                    for (int i = item.startIndex; i <= item.endIndex; i++) {
                        state.url = new URL(helper.mirrors.get(i).getUrl());
                        state.filePath = helper.getFileName(i);
                        state.lastReportedBytes = 0L;
                        item.startIndex = i;
                        item.bytes = 0L;
                        download(state);
                    }
                    statusCode = 200;
                }
            } else {
                download(state);
                statusCode = 200;
            }
        } catch (AnimatedImageLoader e) {
            statusCode = e.getCode();
            lastError = e.getMessage();
            String label = decrypt("");
            String errorText = label + helper.key + decrypt("") + lastError;
            if (isRetryable(statusCode)) {
                if (state.hasData) {
                    chunkCount = 1;
                } else {
                    chunkCount++;
                }
                item.time = chunkCount;
                if (helper.attempts < DownloadCloudConfig.getMaxAttempts(context) && statusCode != 499) {
                    NetworkInfo ni = factory.getNetworkInfo(helper.networkId);
                    if (ni == null || ni.getType() != state.networkType || !ni.isConnected()) {
                        statusCode = 195;
                    } else if (retries < DownloadCloudConfig.getMaxRetries(context)) {
                        try {
                            retries++;
                            runDownload();
                            shouldRetry = true;
                        } catch (Exception ignored) {
                        }
                    } else {
                        shouldRetry = false;
                        statusCode = 194;
                    }
                }

            }
        } catch (Throwable e) {
            StackTraceElement[] stack = e.getStackTrace();
            if (stack != null) {
                StringBuilder sb = new StringBuilder();
                int limit = 0;
                StackTraceElement[] arr = stack;
                for (StackTraceElement el : arr) {
                    if (limit >= 7) break;
                    sb.append(el.toString());
                    limit++;
                }
                lastError = sb.toString();
            } else {
                lastError = e.getMessage();
            }
            String detailedError = decrypt("") + helper.key + decrypt("") + lastError;
        } finally {
            switch (statusCode) {
                case 1001:
                    helper.pause();
                    DownloadEventReporter.reportEvent(context, 1001, helper.name, helper.url,
                            helper.title, decrypt(""));
                    break;
                case 416:
                    helper.finish();
                    break;
                default:
                    if (!shouldRetry) {
                        if (statusCode == 200) {
                            TrafficStats.incrementOperationCount(1);
                        }
                        reportResult(state, statusCode, lastError, chunkCount);
                    }
                    break;
            }
        }
    }

    public final void reportResult(SegmentState state, int status, String lastError, int retries) {
        item.status = status;
        item.time = retries;
        item.retryAfter = state.retryAfter;
        item.attempts = responseCode;
        helper.onResult(item, lastError);
    }

    public final void updateContentLength(HttpURLConnection conn, String filePath) {
        if (!PlaylistJson.codec.matches(helper.name, helper.extension)) return;
        long headerLen = -1L;
        if (conn.getHeaderField(decrypt("")) == null) {
            headerLen = parseLongHeader(conn, decrypt(""), -1L);
        }

        if (!TextUtils.isEmpty(helper.rangeHeader)) {
            if (helper.totalLength != headerLen && headerLen != -1L) {
                helper.totalLength = headerLen;
                helper.saveLength();
            }
        } else if (!new File(filePath).exists()) {
            if (headerLen != -1L) {
                helper.totalLength = helper.totalLength + headerLen;
                helper.saveLength();
            }
            item.length = headerLen;
        }
    }

    public final void checkState() throws AnimatedImageLoader {
        interrupted = false;
        MultipartDownloadInfo.State currentState = helper.getState();
        if (currentState != MultipartDownloadInfo.State.ACTIVE) {
            throw new AnimatedImageLoader(195, currentState.name());
        }
    }

    public final void writeBody(RandomAccessFile out, SegmentState state, InputStream stream)
            throws AnimatedImageLoader {
        if (DrmMessageMimeType.isEmpty(state.key)) {
            cacheEntry = CacheEntry.get(context, state.key);
            if (cacheEntry == null) {
                throw new AnimatedImageLoader(406, decrypt("") + state.key + decrypt(""));
            }
        }

        byte[] buffer = new byte[16 * 1024];
        while (true) {
            int read = readStream(state, buffer, stream);
            if (read == -1) break;
            state.hasData = true;
            writeChunk(out, state, buffer, read);
            item.bytes = state.bytesDone = state.bytesDone + (long) read;
            reportProgress(state);
            checkCancelled(state);
        }
        checkSegmentDone(state);
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void checkCancelled(SegmentState state) throws AnimatedImageLoader {
        synchronized (helper) {
            if (helper.controlState == 1) {
                throw new AnimatedImageLoader(193, decrypt(""));
            }
            if (helper.state == 490 || helper.cancelled) {
                throw new AnimatedImageLoader(490, decrypt(""));
            }
            if (helper.state == 416) {
                throw new AnimatedImageLoader(416, decrypt(""));
            }
            if (PlaylistJson.codec.matches(helper.name, helper.extension)
                    && !helper.canRetry
                    && !helper.isCancelable(item)) {
                throw new AnimatedImageLoader(1001, decrypt(""));
            }
        }
        if (interrupted) {
            checkState();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
