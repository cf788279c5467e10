package ad.mediation.interstitial.core.download;

/** An ad loaded for a download request. */
public abstract class DownloadTask {
    public final DownloadRequest request;

    protected DownloadTask(DownloadRequest request) {
        this.request = request;
    }
}
