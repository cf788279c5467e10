package ad.interstitial;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

/**
 * Process-wide singleton reached through Holder. The toast field is null until something assigns
 * it.
 */
public class AdEventLoggerHolder {

    public EventTracker toast;

    public static AdEventLoggerHolder getInstance() {
        return Holder.getInstance();
    }

    @CheckResult
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Optional<EventTracker> getToast() {
        // Gives an absent Optional instead of null while toast is unset.
        return Optional.fromNullable(toast);
    }

    public static class Holder {

        /**
         * Created when Holder is first loaded. The JVM's class initialisation makes this happen
         * exactly once, even across threads.
         */
        public static final AdEventLoggerHolder INSTANCE = new AdEventLoggerHolder();

        public static AdEventLoggerHolder getInstance() {
            return INSTANCE;
        }
    }
}
