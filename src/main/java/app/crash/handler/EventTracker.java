package app.crash.handler;

/** What the native crash capture reports its events to; handed to the crash handler at start. */
public interface EventTracker {
}
