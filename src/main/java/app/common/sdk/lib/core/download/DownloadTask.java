package app.common.sdk.lib.core.download;

/** A downloaded filter of the studio's filter tab: its id and the number it is stored under (url). */
public class DownloadTask {
    public String id;
    public int url;

    public DownloadTask(String id, int url) {
        this.id = id;
        this.url = url;
    }
}
