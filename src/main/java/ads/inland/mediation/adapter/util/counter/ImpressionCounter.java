package ads.inland.mediation.adapter.util.counter;

import java.util.Calendar;

/** Counts today's ad impressions. */
public final class ImpressionCounter {
    private static int day = -1;
    private static int count;

    private ImpressionCounter() {
    }

    public static synchronized void increase() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (today != day) {
            day = today;
            count = 0;
        }
        count++;
    }

    public static synchronized int getTodayCount() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        return today == day ? count : 0;
    }
}
