package ad.flow.sdk.core.reward;

/**
 * The image part of the reward SDK's config, which the host app supplies (RewardConfigHolder.DownloadTask).
 */
public interface RewardImageConfig {
}
