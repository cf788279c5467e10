package app.ApiCallback;

/**
 * One part of a download that one downloader thread fetches: its place in the file (offset,
 * length), the bytes done, the playlist items it covers, and how it ended (status, the HTTP status
 * kept in attempts, the retry delay and the count of tries kept in time).
 */
public class ItemViewHolder {
    public int index;
    public long offset;
    public long length = -1;
    public long bytes;
    public int startIndex;
    public int endIndex;
    public int status;
    public int time;
    public int retryAfter;
    public int attempts;
}
