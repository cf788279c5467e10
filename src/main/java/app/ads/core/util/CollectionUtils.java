/*
 * Static helpers over collections built on Guava types: filtering, null-tolerant concatenation and
 * emptiness checks, summing boxed doubles, finding the single match, index-aware iteration and a
 * maximum by key. None keeps state between calls, and the list-returning methods build a fresh
 * ArrayList. WeightedRandomPicker uses sum and forEachIndexed to check and accumulate its weights.
 */
package app.ads.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Consumer;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.ads.camera.module.StringDecryptor;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class CollectionUtils {

    // Pairs an element with its zero-based position for the forEachIndexed consumer.
    public static final class IndexedValue<T> {
        public final int index;
        public final T value;

        public IndexedValue(int index, T value) {
            this.index = index;
            this.value = value;
        }

        public final int index() {
            return index;
        }

        public final T value() {
            return value;
        }
    }

    // Keeps the items the predicate accepts, in input order, in a new list; empty input gives an
    // empty list and the input is left as it was.
    @NonNull
    public static <E> List<E> filter(@NonNull List<E> items, @NonNull Predicate<? super E> predicate) {
        Objects.requireNonNull(items);
        Objects.requireNonNull(predicate);

        List<E> result = Lists.newArrayList();
        for (E item : items) {
            if (predicate.apply(item)) {
                result.add(item);
            }
        }
        return result;
    }

    // Adds values in iteration order; empty input gives 0.0, and a null element fails checkNotNull
    // before unboxing.
    public static double sum(@NonNull Iterable<Double> values) {
        double total = 0;
        for (Double value : values) {
            Preconditions.checkNotNull(value);
            total += value;
        }
        return total;
    }

    public static boolean isEmpty(@Nullable Collection<?> array) {
        return isNullOrEmpty(array);
    }

    public static boolean isNullOrEmpty(@Nullable Collection<?> array) {
        return array == null || array.isEmpty();
    }

    // Null and empty lists add nothing, so concat(null, [a]) gives a new [a] and two nulls give an
    // empty list.
    @NonNull
    public static <T> List<T> concat(@Nullable List<T> first, @Nullable List<T> second) {
        List<T> concatenated = Lists.newArrayList();

        if (!isNullOrEmpty(first)) {
            concatenated.addAll(first);
        }
        if (!isNullOrEmpty(second)) {
            concatenated.addAll(second);
        }
        return concatenated;
    }

    // Returns the only item matching the predicate; throws if none or more than one match.
    @NonNull
    public static <T> T single(@NonNull Collection<? extends T> items, @NonNull Predicate<T> predicate) {
        Preconditions.checkNotNull(items);
        Preconditions.checkNotNull(predicate);
        // found is kept apart from singleItem because a matching item may itself be null.
        T singleItem = null;
        boolean found = false;
        for (T item : items) {
            if (predicate.apply(item)) {
                // A second match throws at once, without scanning the rest.
                if (found) {
                    throw new IllegalArgumentException(StringDecryptor.decrypt("IgVVOQgCHlA6A0EJVjsZAANXJk0MBUswTRUCWDtNDgRcdQAAHlo9BA8NGTABBAdcOxlP"));
                }
                singleItem = item;
                found = true;
            }
        }
        if (!found) {
            throw new NoSuchElementException(StringDecryptor.decrypt("IgVVOQgCHlA6A0EJVjsZAANXJk0PBRkwAQQHXDsZQQdYIQ4JA1cyTRUCXHUdEw9dPA4AHlx7"));
        }
        return singleItem;
    }

    // Index counts from 0 in iteration order, so for [x, y] the action sees (0, x) then (1, y).
    public static <T> void forEachIndexed(@NonNull Collection<T> collection, @NonNull Consumer<IndexedValue<T>> action) {
        Objects.requireNonNull(collection);
        Objects.requireNonNull(action);
        int index = 0;
        for (T item : collection) {
            action.accept(new IndexedValue<>(index++, item));
        }
    }

    // Returns the largest key itself, not its item, or absent when empty; only a strictly greater
    // key replaces the current one, so keys 3, 7, 7, 2 yield 7 from the first 7.
    @NonNull
    public static <T, R extends Comparable<R>> Optional<R> maxBy(@NonNull Iterable<T> items, @NonNull Function<T, R> selector) {
        Iterator<T> iterator = items.iterator();
        if (!iterator.hasNext()) return Optional.absent();

        R maxValue = selector.apply(iterator.next());
        while (iterator.hasNext()) {
            T item = iterator.next();
            R value = selector.apply(item);
            if (maxValue.compareTo(value) < 0) {
                maxValue = value;
            }
        }
        return Optional.fromNullable(maxValue);
    }

}
