package app.core.face.resource.material.sticker.download.bean;

/** One sticker of a sticker topic. */
public class StickerInfo {
    public String id;
    /** What the sticker costs (above 0: a paid sticker). */
    public int count;
    public String url;
    /** The downloaded file, once done. */
    public String path;
    public boolean done;

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
