package ads.inland.mediation.loader;

import ads.inland.mediation.loader.strategy.AdStrategy;

/**
 * Loads the ads of a slot's strategy for a loader ({@link AbstractAdLoader#createRewardInfo}):
 * each kind of ad gives its own.
 */
public abstract class StrategyAdLoader {
    /** Keeps the strategy that the next loads follow; {@code destroyed} when its loader is gone. */
    public abstract void save(AdStrategy strategy, boolean destroyed);

    public abstract void load(StrategyLoadCallback callback);

    public abstract boolean isReady();
}
