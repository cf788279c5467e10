package app.cache.storage.analytics;

/** How soon an event command's events go out; commands keep it as their mode (its ordinal). */
public enum Priority {
    LOW,
    NORMAL,
    HIGH
}
