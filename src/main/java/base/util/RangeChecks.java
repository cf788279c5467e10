package base.util;

/** The age a magic scan may ask for: 1 to 100 years. */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static int requireInRange(int age) {
        if (age < 1 || age > 100) {
            throw new IllegalArgumentException("age out of range: " + age);
        }
        return age;
    }
}
