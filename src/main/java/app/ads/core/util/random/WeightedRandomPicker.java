/*
 * Picks one value at random with probability proportional to its weight. build checks that the
 * weights sum to 1 and maps each running sum to its value in a sorted map; pick draws a point
 * below total and returns the value at the first running sum at or above it.
 */
package app.ads.core.util.random;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.CollectionUtils;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class WeightedRandomPicker<T> {

    @SafeVarargs
    public static <T> List<Pair<T,Double>> concat(@NonNull List<Pair<T, Double>>...pairs) {
        List<Pair<T, Double>> concatenated = Lists.newArrayList();
        for (List<Pair<T, Double>> item : pairs) {
            concatenated.addAll(item);
        }
        return concatenated;
    }

    @NonNull public final List<Pair<T, Double>> pairs;
    @NonNull public final List<T> values;
    @NonNull public final List<Double> weights;
    @NonNull public Double total = 0.0;
    @NonNull public final NavigableMap<Double, T> ranges = new TreeMap<>();

    @SafeVarargs
    public WeightedRandomPicker(@NonNull List<Pair<T, Double>>... pairs) {
        this.pairs = concat(pairs);
        // Lists.transform gives views over pairs, indexed like it, not copies.
        this.values = Lists.transform(this.pairs, v-> v.first);
        this.weights = Lists.transform(this.pairs, p -> p.second);
        build();
    }

    // Picks a value at random according to its weight, or the default if none matches.
    @NonNull
    public T pick(@NonNull T defaultValue) {
        // nextDouble lies in [0, 1); with keys 0.2 → a and 1.0 → c, a draw of 0.5 finds ceiling
        // 1.0 and returns c, a draw of 0.1 returns a.
        double range = total * new Random().nextDouble();
        Map.Entry<Double, T> entry = ranges.ceilingEntry(range);
        return entry != null ? entry.getValue() : defaultValue;
    }

    // Maps the running sum of the weights to each value; the weights must add up to 1.
    public final void build() {
        // Weights off from 1 by 1e-9 or more throw IllegalStateException.
        Preconditions.checkState(Math.abs(CollectionUtils.sum(weights) - 1) < 1e-9, StringDecryptor.decrypt("NQJcdR4UBxk6C0EdXDwKCR5KdR8EG0w8HwRKXCQYAAZKdVxPWhh0"));
        CollectionUtils.forEachIndexed(weights, indexed -> {
            total += indexed.value();
            // Zero weights get no key, so weights 0.2, 0, 0.8 for a, b, c give keys 0.2 → a and
            // 1.0 → c only.
            if (indexed.value() != 0) {
                ranges.put(total, values.get(indexed.index()));
            }
        });
    }
}
