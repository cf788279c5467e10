package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.report.Policy;

/**
 * Whether crashes are reported, and which ones the app handles itself: those with one of the
 * given exception classes anywhere in their cause chain.
 */
public class ReportPolicy {
    public final boolean enabled;
    public final Set<String> handledExceptions;

    public ReportPolicy() {
        this(false);
    }

    public ReportPolicy(boolean enabled, String... handledExceptions) {
        this.enabled = enabled;
        this.handledExceptions = new HashSet<>(Arrays.asList(handledExceptions));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Policy getCrashPolicy() {
        return info -> {
            for (String name : info.getExceptionClasses()) {
                if (handledExceptions.contains(name)) {
                    return true;
                }
            }
            return false;
        };
    }
}
