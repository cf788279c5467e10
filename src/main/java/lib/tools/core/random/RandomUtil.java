package lib.tools.core.random;

import java.util.Random;

/** Random numbers for picks such as the collage list's random layout. */
public final class RandomUtil {
    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    /** A number from {@code from} (included) to {@code until} (excluded). */
    public static int nextInt(int from, int until) {
        return from + RANDOM.nextInt(until - from);
    }
}
