package ad.mediation.interstitial.facade;

import ad.mediation.interstitial.core.download.DownloadRequest;
import ad.mediation.interstitial.core.download.LoadedFacadeAd;

/** The facade's download ad loader. */
public final class DownloadAdLoader extends HostLoader<DownloadRequest, LoadedFacadeAd> {
}
