package app.gl.render.filter.buffer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accessors over a Pair.
 */
public final class PairAccessors {

    /**
     * Returns the first element's value.
     */
    public static final StringUtils primary(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.getFirst().getValue();
    }

    public static final StringUtils secondary(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.getFirst().getSecond();
    }

    public static final StringUtils tertiary(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.getFirst().getThird();
    }
}
