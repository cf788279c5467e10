package app.puzzle.layout;

import com.mmxjandroid.txcameracts.R;

/** Integers of the collage pages. */
public final class ResourceIntegers {
    public static final int max_pictures_count = R.integer.max_pictures_count;

    private ResourceIntegers() {
    }
}
