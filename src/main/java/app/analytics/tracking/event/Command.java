package app.analytics.tracking.event;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Command {

    void execute();

    /** Sends the event: the same as {@link #execute()}. */
    default void send() {
        execute();
    }
}
