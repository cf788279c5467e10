package app.ads.core.util.random;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import com.google.common.collect.Lists;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class EqualWeightList<T> {
    // Copies the varargs into a new list, so later changes to the array do not reach the style.
    @SafeVarargs
    @NonNull
    public static <T> EqualWeightList<T> of(@NonNull T... items) {
        return new EqualWeightList<>(Lists.newArrayList(items));
    }

    @NonNull public final List<T> items;

    public EqualWeightList(@NonNull List<T> items) {
        this.items = items;
    }

    // Pairs each item with an equal share of the total weight.
    public List<Pair<T, Double>> toPairs(Double totalWeight) {
        // Lists.transform returns a lazy view: each weight is recomputed on access and follows
        // later changes to items. With 3 items and a total of 1.0, each gets 1/3. An empty list
        // yields no pairs and never divides.
        return Lists.transform(this.items, t -> {
            double weight = totalWeight / items.size();
            return new Pair<>(t, weight);
        });
    }
}
