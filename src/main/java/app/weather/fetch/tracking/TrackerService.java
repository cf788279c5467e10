package app.weather.fetch.tracking;

import java.util.ArrayList;
import java.util.List;

/** Holds the weather client's events until the client is released. */
public class TrackerService {
    private static final List<String> events = new ArrayList<>();

    static synchronized void add(String event) {
        events.add(event);
    }

    public static synchronized void stop() {
        events.clear();
    }
}
