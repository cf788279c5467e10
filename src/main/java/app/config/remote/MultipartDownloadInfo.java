package app.config.remote;

import android.content.ContentUris;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ApiCallback.ItemViewHolder;
import app.cache.playlist.PlaylistJson;

/**
 * One download as its threads see it: its address (and backup address), its type (name), its file
 * (extension), a playlist's items (mirrors) and saved progress (rangeHeader), its parts (chunks),
 * the bytes done, and its control and status. Its progress is saved beside the file
 * ({@code <file>.progress}, JSON) so a later start can go on from it.
 */
public class MultipartDownloadInfo {
    public enum State {
        ACTIVE,
        NO_CONNECTION
    }

    public final Context context;
    public final long id;
    public String key;
    public String url;
    public String backupUrl;
    public String name;
    public String extension;
    public String title;
    public String userAgent;
    public String rangeHeader;
    public List<PlaylistJson.Item> mirrors = new ArrayList<>();
    public List<ItemViewHolder> chunks = new ArrayList<>();
    public final List<Pair<String, String>> headers = new ArrayList<>();
    public long downloadedBytes;
    public long totalLength;
    public boolean supportsRange = true;
    public boolean canRetry = true;
    public boolean cancelled;
    public int identityId;
    public int networkId;
    public int attempts;
    public int controlState;
    public int state;
    public String lastError;

    public MultipartDownloadInfo(Context context, long id, String url, String filePath, String mimeType) {
        this.context = context.getApplicationContext();
        this.id = id;
        this.key = String.valueOf(id);
        this.url = url;
        this.extension = filePath;
        this.name = mimeType;
    }

    public Uri getUri() {
        return ContentUris.withAppendedId(UriHelper.getContentUri(context), id);
    }

    public List<Pair<String, String>> getHeaders() {
        return headers;
    }

    /** The file of the playlist's item {@code index}. */
    public String getFileName(int index) {
        return PlaylistJson.fileOf(extension, index);
    }

    public State getState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? State.ACTIVE : State.NO_CONNECTION;
    }

    /** The playlist item {@code index} is done: the progress names the next one. */
    public void updateState(int index) throws JSONException {
        rangeHeader = PlaylistJson.codec.progressAfter(index);
        saveProgress();
    }

    public synchronized void saveProgress() {
        if (extension == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(extension + ".progress")) {
            JSONObject json = new JSONObject().put("bytes", downloadedBytes).put("total", totalLength)
                    .put("state", state).put("progress", rangeHeader);
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    public void saveLength() {
        saveProgress();
    }

    /** A part's bytes so far: the download's bytes are the sum over its parts. */
    public synchronized void onChunkFailed(ItemViewHolder item) {
        long sum = 0;
        for (ItemViewHolder chunk : chunks) {
            sum += chunk == item ? item.bytes : chunk.bytes;
        }
        downloadedBytes = chunks.contains(item) ? sum : item.bytes;
        saveProgress();
    }

    /** The server refused a ranged request: start again without ranges. */
    public synchronized void onForbidden() {
        supportsRange = false;
        downloadedBytes = 0;
        for (ItemViewHolder chunk : chunks) {
            chunk.bytes = 0;
        }
    }

    /** Whether the part still has playlist items to fetch. */
    public boolean isCancelable(ItemViewHolder item) {
        return item.startIndex <= item.endIndex;
    }

    public synchronized void pause() {
        controlState = 1;
        saveProgress();
    }

    /** The file is complete (the server has no more bytes for it). */
    public synchronized void finish() {
        state = 200;
        saveProgress();
    }

    /** A part ended: the download succeeds once every part has, and fails with a part's failure. */
    public synchronized void onResult(ItemViewHolder item, String error) {
        lastError = error;
        if (item.status != 200) {
            attempts++;
            state = item.status;
        } else {
            boolean all = true;
            for (ItemViewHolder chunk : chunks) {
                all &= chunk == item || chunk.status == 200;
            }
            if (all) {
                state = 200;
            }
        }
        saveProgress();
    }
}
