package app.crash;

/** Marks an uncaught-exception handler that is already part of the crash reporting chain, so it isn't wrapped twice. */
public interface CrashPolicy {
}
