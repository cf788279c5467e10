package ErrorCode.GlOverlayTracker.Preconditions;

/** A usage record: pairs of times (longs) and one type code (int) a pair. */
public final class UsageRecord {
    private final long[] longValues;
    private final int[] intValues;

    public UsageRecord(long[] longValues, int[] intValues) {
        this.longValues = longValues;
        this.intValues = intValues;
    }

    public long[] getLongValues() {
        return longValues;
    }

    public int[] getIntValues() {
        return intValues;
    }
}
