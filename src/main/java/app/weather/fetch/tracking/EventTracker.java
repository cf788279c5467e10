package app.weather.fetch.tracking;

/** The weather client's event log. */
public class EventTracker {
    public static void track(String event) {
        TrackerService.add(event);
    }
}
