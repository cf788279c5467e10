package ad.bidding.adapter;

import com.google.common.base.Function;
import com.google.common.base.Optional;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The lowest and the highest count seen for each name: each function records the count it is given
 * and answers the bound so far, absent for a count without a name.
 */
public final class ValueFilter {
    public static final Map<String, Integer> mins = new ConcurrentHashMap<>();
    public static final Map<String, Integer> maxs = new ConcurrentHashMap<>();

    public static Function<NamedCount, Optional<Integer>> getMin() {
        return new Function<NamedCount, Optional<Integer>>() {
            @Override
            public Optional<Integer> apply(NamedCount input) {
                return bound(mins, input, true);
            }
        };
    }

    public static Function<NamedCount, Optional<Integer>> getMax() {
        return new Function<NamedCount, Optional<Integer>>() {
            @Override
            public Optional<Integer> apply(NamedCount input) {
                return bound(maxs, input, false);
            }
        };
    }

    public static synchronized Optional<Integer> bound(Map<String, Integer> bounds, NamedCount input, boolean lowest) {
        if (input == null || input.name.isEmpty()) {
            return Optional.absent();
        }
        Integer old = bounds.get(input.name);
        int value = old == null ? input.count : lowest ? Math.min(old, input.count) : Math.max(old, input.count);
        bounds.put(input.name, value);
        return Optional.of(value);
    }
}
