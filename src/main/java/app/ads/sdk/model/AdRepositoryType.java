package app.ads.sdk.model;

/** Which ad repository a strategy uses (StrategyFactory.create). */
public enum AdRepositoryType {
    REPOSITORY,
    CORE
}
