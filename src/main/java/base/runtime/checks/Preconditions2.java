package base.runtime.checks;

/** Null checks of the scan page (kotlin's parameter and expression checks). */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkState(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
