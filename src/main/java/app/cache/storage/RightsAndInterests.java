/*
 * Holds an immutable int has and long endTime. getType and getExpireTime return the same two
 * fields as getHas and getEndTime, and equals and hashCode both use the two fields, so equal
 * instances hash alike.
 */
package app.cache.storage;

public final class RightsAndInterests {
    public final int has;
    public final long endTime;

    public RightsAndInterests(int has, long endTime) {
        this.has = has;
        this.endTime = endTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final int getHas() {
        return has;
    }

    /** The membership level granted, 0 for none (the same as {@link #getHas()}). */
    public final int getType() {
        return has;
    }

    /** When the rights end, in milliseconds (the same as {@link #getEndTime()}). */
    public final long getExpireTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "RightsAndInterests(has=" + this.has + ", endTime=" + this.endTime + ")";
    }

    @Override
    public int hashCode() {
        // For has=1 and endTime=0, the result is 31*1+0 = 31.
        int result = (Integer.hashCode(this.has) * 31) + Long.hashCode(this.endTime);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true without comparing fields.
        if (this != other) {
            // instanceof is false for null, so equals(null) returns false.
            if (other instanceof app.cache.storage.RightsAndInterests) {
                RightsAndInterests that = (RightsAndInterests) other;
                if (this.has == that.has && this.endTime == that.endTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
