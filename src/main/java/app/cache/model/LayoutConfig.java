package app.cache.model;

/**
 * A push message's notification: its type id, how it is shown (1 with its pictures, 2 plain, 3 not
 * at all), its texts and pictures, and the notification flags.
 */
public class LayoutConfig {
    public int notifyId;
    public int mode;
    public String title;
    public String defaultTitle;
    public String customTitle;
    public String summary;
    public String imageId;
    public String imageUrl;
    public int flag;

    public int getNotifyId() {
        return notifyId;
    }

    public int getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public String getSummary() {
        return summary;
    }

    /** The large picture's address. */
    public String getImageId() {
        return imageId;
    }

    /** The small picture's address. */
    public String getImageUrl() {
        return imageUrl;
    }

    public int getFlag() {
        return flag;
    }
}
