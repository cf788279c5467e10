package ad.mediation.platform.core.task2;

/**
 * What a network interstitial load gives: a loaded interstitial, ready to show
 * (ad/mediation/interstitial/core/task/DownloadTask.EventSender).
 */
public interface LoadResult {
}
