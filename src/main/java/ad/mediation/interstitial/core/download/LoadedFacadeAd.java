package ad.mediation.interstitial.core.download;

/** An ad loaded for a download request. */
public abstract class LoadedFacadeAd {
    public final DownloadRequest request;

    protected LoadedFacadeAd(DownloadRequest request) {
        this.request = request;
    }
}
