package app.cache.data.store;

/** A strategy request as the ad record store sees it: whether its failure is already recorded. */
public interface AdStrategyEvent {
    boolean isRecorded();
}
