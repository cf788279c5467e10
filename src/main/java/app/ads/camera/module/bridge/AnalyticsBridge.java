/*
 * Implements SdkEventReporter by forwarding each report call to a static method on EventLogHelper
 * or EventTracker. Arguments are rearranged by position, and slots the target has no value for are
 * passed as null. Int counts are widened to long. The class holds no state of its own.
 */
package app.ads.camera.module.bridge;

public class AnalyticsBridge implements SdkEventReporter {
    @Override
    public void reportDetailedEvent(String l, String m, String i, long c, String e, String g, String h,
            String j, String k) {
        EventLogHelper.logExtended(l,m,i,c,e,g,h,j,k);
    }


    @Override
    public void reportBasicEvent(String i , String l, String j, String k) {
        // The declared order is i, l, j, k, but i and j fill the first two slots, k and l the
        // tenth and eleventh, and the seven slots between them are null.
        EventTracker.trackBasic(i,j,null,null,null,null,null,null,null,k,l);
    }
    @Override
    public void reportShortEvent(String h, String i, String j, String k, String l, String m) {
        EventLogHelper.logFull(h,i,j,k,l,m);
    }
    @Override
    public void reportLongEvent(String l, String m, String i, long j, String k, String n) {
        // Arguments are passed out of declared order. l goes first, m sixth, k seventh, i ninth, n
        // fourteenth, and the long j last.
        EventTracker.trackWithValue(l,null,null,null,null,m,k,null,i,null,null,null,null,n,j);
    }

    @Override
    public void reportCountEvent(String h, String i, String j, int k, String l) {
        // The int count k is widened to long for the final slot, while h, i, j and l fill slots
        // one, two, seven and ten.
        EventTracker.trackWithValue(h,i,null,null,null,null,j,null,null,l,null,null,null,null,(long)k);
    }

    @Override
    public void reportFullEvent(String h, String i, String m, String l) {
        EventTracker.trackBasic(h,null,i,null,null,null,m,null,null,null,l);
    }

    @Override
    public void reportPair(String k, String j) {
        EventLogHelper.logNameValue(k,j);
    }
    @Override
    public void reportSimpleEvent(String l, String o, String k, String j, String id,String m) {
        // m is passed before j, so the fourth and fifth slots receive m and then j, and id goes
        // last.
        EventTracker.trackSimple(l,o,k,m,j,null,null,null,null,id);
    }
    @Override
    public void reportTripleEvent(String h, String j, String i) {
        EventLogHelper.logAtSimple(h,j,i);
    }
    @Override
    public void reportNamedEvent(String i, String h, String j, String k) {
        EventTracker.trackNamed(i,h,null,null,j,null,k);
    }

    @Override
    public void reportKeyValue(String k, String s) {
        EventTracker.trackKeyValue(k, s);
    }

    @Override
    public void reportCountedEvent(String g, String h, String i, String j, int k, String l, String m) {
        // m goes third and i last, and k is widened to long for the seventh slot.
        EventTracker.trackCounted(g,h,m,j,null,null,(long)k,l,i);
    }

}
