package ads.inland.mediation.adapter.base;

/** How an ad source takes part in a load, and how its bid ended. */
public enum AttributionData {
    NONE,
    /** Loaded in waterfall order. */
    SOURCE,
    /** Competes with its bid price. */
    BIDDING,
    SUCCESS,
    FAILURE;

    /** The value the analytics events report for it: its position in this list. */
    public int getCode() {
        return ordinal();
    }

    /** The same as {@link #getCode()}: the purchase events report it under this name. */
    public int getSource() {
        return getCode();
    }
}
