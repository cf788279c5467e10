/*
 * Declares the callbacks a host implements to receive events. Every method takes a category and an
 * action string; they differ only in which extra label, numeric and string fields they carry.
 */
package app.ads.camera.module.bridge;

public interface ConfigHost {
    /**
     * Carries the most fields of any method here: a label, one long value and five further
     * strings.
     */
    void reportFullEvent(String cat, String act, String lab, long val, String ts1, String ts2, String ts3, String ts4, String ts5);

    void reportQuadEvent(String cat, String act, String lab, String ts1);

    void reportSextupleEvent(String cat, String act, String lab, String ts1, String ts2, String ts3);

    void reportTimedEvent(String cat, String act, String lab, long val, String ts1, String ts2);

    void reportIndexedEvent(String cat, String act, String lab, int idx, String ts1);

    void reportSourceEvent(String cat, String act, String lab, String source);

    void reportPairEvent(String cat, String act);

    void reportDetailEvent(String cat, String act, String lab, String ts1, String ts2, String ts3);

    void reportTripleEvent(String cat, String act, String lab);

    void reportStatusEvent(String cat, String act, String lab, String ts1);

    void reportSimpleEvent(String cat, String act);

    void reportCountEvent(String cat, String act, String lab, String ts1, int cnt, String ts2, String ts3);
}
