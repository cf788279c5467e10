package ad.bidding.adapter;

/** Sends the ad records ({@link EventRecord}). */
public final class ParamKeys {
    private ParamKeys() {
    }

    public static void send(EventRecord record) {
        if (record != null) {
            record.send();
        }
    }

    public static void dispatch(EventRecord record) {
        send(record);
    }

    public static void report(EventRecord record) {
        send(record);
    }

    public static void submit(EventRecord record) {
        send(record);
    }
}
