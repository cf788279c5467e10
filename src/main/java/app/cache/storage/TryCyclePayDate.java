package app.cache.storage;

/**
 * The automatic renewal of the user's membership: how many days remain until the next charge (0
 * when none is due, e.g. no renewal or a trial without renewal).
 */
public final class TryCyclePayDate {
    public final long days;
    public final long payTime;

    public TryCyclePayDate(long days, long payTime) {
        this.days = days;
        this.payTime = payTime;
    }

    public final long getDays() {
        return days;
    }

    public final long getPayTime() {
        return payTime;
    }

    @Override
    public String toString() {
        return "TryCyclePayDate(days=" + days + ", payTime=" + payTime + ")";
    }
}
