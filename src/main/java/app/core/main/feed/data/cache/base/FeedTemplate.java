package app.core.main.feed.data.cache.base;

/** A template of the feed: its id, picture and thumbnail, size, corner badge (0 none, 1, 2) and faces. */
public class FeedTemplate {
    public String id;
    public String path;
    public String thumbPath;
    public int width;
    public int height;
    public int badgeType;
    public int faceCount;
}
