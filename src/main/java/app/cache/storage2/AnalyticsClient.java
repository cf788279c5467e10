package app.cache.storage2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.storage2.client.logging.sink.EventLogger;

/**
 * Hands out one event logger per channel name.
 */
public final class AnalyticsClient {

    private static final Map<String, EventLogger> loggers = new ConcurrentHashMap<>();

    private AnalyticsClient() {
    }

    public static EventLogger create(String name) {
        String key = name == null ? "" : name;
        EventLogger logger = loggers.get(key);
        if (logger == null) {
            logger = new EventLogger(key);
            EventLogger previous = loggers.putIfAbsent(key, logger);
            if (previous != null) {
                logger = previous;
            }
        }
        return logger;
    }

    /** The same as {@link #create}. */
    public static EventLogger forKey(String name) {
        return create(name);
    }
}
