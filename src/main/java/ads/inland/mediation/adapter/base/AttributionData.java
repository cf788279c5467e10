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

    /** The number the events report this by. */
    public int getCode() {
        return ordinal();
    }

    public int getSource() {
        return ordinal();
    }

    /** The value the events report: the place of the kind in this list. */
    public int getValue() {
        return ordinal();
    }

    /** The bidding events' name for getValue. */
    public int toJson() {
        return getValue();
    }
}
