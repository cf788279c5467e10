package app.common.sdk.lib.core.download;

/** A downloaded filter of the studio's filter tab: its id and the number it is stored under (url). */
public class DownloadedFilter {
    public String id;
    public int url;

    public DownloadedFilter(String id, int url) {
        this.id = id;
        this.url = url;
    }
}
