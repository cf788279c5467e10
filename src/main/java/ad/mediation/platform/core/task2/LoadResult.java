package ad.mediation.platform.core.task2;

/**
 * What a network interstitial load gives: a loaded interstitial, ready to show
 * (ad/mediation/interstitial/core/task/InterstitialTasks.EventSender).
 */
public interface LoadResult {
}
