/*
 * Holds one publicly writable reference to an AppContext2 record, with no logic.
 */
package app.article;

public class EventTracker {
    public AppContext2 appContext;

}
