package ads.inland.mediation.loader.strategy;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * The strategy that the ad server answers for a slot: its id, key, token and name, the sources
 * (networks and their units) to request in turn, and when it was cached. A response carries it as
 * its entry.
 */
public class AdStrategy {
    public String id;
    public String key;
    public String slotId;
    public String token;
    public String name;
    public long cacheTime;
    public AdStrategy entry;
    public final List<Source> sources = new ArrayList<>();

    public AdStrategy getEntry() {
        return entry == null ? this : entry;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getSlotId() {
        return slotId;
    }

    public Optional<String> getToken() {
        return Optional.fromNullable(token);
    }

    public Optional<String> getName() {
        return Optional.fromNullable(name);
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /** One source of the strategy: a network, its unit (client) id, its state and extra data. */
    public static class Source {
        public String sourceName;
        public String clientId;
        public int status;
        public String extra;

        public String getSourceName() {
            return sourceName;
        }

        public String getClientId() {
            return clientId;
        }

        public int getStatus() {
            return status;
        }

        public String getExtra() {
            return extra;
        }
    }

    /** A source that may not be requested: its network, the reason and its extra data. */
    public static class SourceError {
        public final String name;
        public final String message;
        public final String extra;

        public SourceError(String name, String message, String extra) {
            this.name = name;
            this.message = message;
            this.extra = extra;
        }

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public String getExtra() {
            return extra;
        }
    }
}
