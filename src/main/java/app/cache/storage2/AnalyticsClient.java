package app.cache.storage2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.storage2.client.logging.sink.ChannelEventLogger;

/**
 * Hands out one event logger per channel name.
 */
public final class AnalyticsClient {

    private static final Map<String, ChannelEventLogger> loggers = new ConcurrentHashMap<>();

    private AnalyticsClient() {
    }

    public static ChannelEventLogger create(String name) {
        String key = name == null ? "" : name;
        ChannelEventLogger logger = loggers.get(key);
        if (logger == null) {
            logger = new ChannelEventLogger(key);
            ChannelEventLogger previous = loggers.putIfAbsent(key, logger);
            if (previous != null) {
                logger = previous;
            }
        }
        return logger;
    }

    /** The same as {@link #create}. */
    public static ChannelEventLogger forKey(String name) {
        return create(name);
    }
}
