package app.ads.camera.module.bridge;

/**
 * The event reporter an SDK is given: four argument shapes of category, action, label and extra
 * values.
 */
public interface SdkEventReporter {
    void reportDetailedEvent(String l, String m, String i, long c, String e, String g, String h, String j, String k);

    void reportBasicEvent(String i, String l, String j, String k);

    void reportShortEvent(String h, String i, String j, String k, String l, String m);

    void reportLongEvent(String l, String m, String i, long j, String k, String n);

    void reportCountEvent(String h, String i, String j, int k, String l);

    void reportFullEvent(String h, String i, String m, String l);

    void reportPair(String k, String j);

    void reportSimpleEvent(String l, String o, String k, String j, String id, String m);

    void reportTripleEvent(String h, String j, String i);

    void reportNamedEvent(String i, String h, String j, String k);

    void reportKeyValue(String k, String s);

    void reportCountedEvent(String g, String h, String i, String j, int k, String l, String m);
}
