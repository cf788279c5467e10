package ads.inland.mediation.ads;

import ad.bidding.adapter.EventRecord;

/** Sends the tracking records of the ads (impression, click, dismiss, load results). */
public final class EventRecordSender {
    private EventRecordSender() {
    }

    public static void track(EventRecord record) {
        if (record != null) {
            record.send();
        }
    }

    public static void submit(EventRecord record) {
        track(record);
    }

    public static void report(EventRecord record) {
        track(record);
    }
}
