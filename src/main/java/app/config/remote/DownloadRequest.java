package app.config.remote;

import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cache.playlist.PlaylistJson;

/** One download: where from, where to, what is known of it so far, and how it ended. */
public class DownloadRequest {
    public long id;
    public long downloadId;
    public String url;
    public String redirectUrl;
    public String playlistUrl;
    public List<PlaylistJson.Item> playlistItems;
    public String mimeType;
    public String fileName;
    public String filePath;
    public String path;
    public String description;
    public String userAgent;
    public String etag;
    public String extra;
    public long contentLength = -1;
    public long downloadedBytes;
    public boolean acceptRanges;
    public int retryAfter;
    public int status;
    public int httpStatus;
    public String error;
    public boolean complete;
    public final List<Pair<String, String>> headers = new ArrayList<>();

    public List<Pair<String, String>> getHeaders() {
        return headers;
    }

    public void markComplete() {
        complete = true;
        status = 200;
        path = filePath;
    }

    /** Goes on with the next item of the playlist; the last one done completes the download. */
    public void nextPlaylistItem() {
        if (playlistItems != null && !playlistItems.isEmpty()) {
            playlistItems.remove(0);
            if (!playlistItems.isEmpty()) {
                url = playlistItems.get(0).getUrl();
                return;
            }
        }
        markComplete();
    }

    /** Starts the file again from its first byte. */
    public void resetDownload() {
        downloadedBytes = 0;
        if (filePath != null) {
            new File(filePath).delete();
        }
    }

    public void onFailure(int errorCode, int httpStatus, String message) {
        this.status = errorCode;
        this.httpStatus = httpStatus;
        this.error = message;
    }
}
