package app.analytics.tracking.event;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Command {

    void execute();
}
