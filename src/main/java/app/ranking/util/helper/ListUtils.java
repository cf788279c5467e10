package app.ranking.util.helper;

import androidx.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

public final class ListUtils {

    private ListUtils() {
    }

    // The first item the predicate accepts, or null when none does
    @Nullable
    public static <T> T findFirst(@Nullable Iterable<T> list, Predicate<? super T> predicate) {
        return list == null ? null : Iterables.find(list, predicate, null);
    }
}
