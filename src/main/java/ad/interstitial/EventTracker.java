package ad.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EventTracker {

    EventTracker NO_OP = new EventTracker() {
        @Override
        public void logEvent(@Nullable String sourceParse,
                             @NonNull String key,
                             @NonNull String event,
                             @Nullable String activity,
                             @Nullable String message1,
                             @Nullable String message2,
                             @Nullable String message3
        ) {

        }

        @Override
        public void logError(@Nullable String sourceParse,
                             @NonNull String key,
                             @NonNull String event,
                             @Nullable String activity,
                             @Nullable String message1,
                             @Nullable String message2,
                             @Nullable String message3) {

        }
    };

    void logEvent(@Nullable String sourceParse, @NonNull String key, @NonNull String event,
            @Nullable String activity, @Nullable String message1, @Nullable String message2,
            @Nullable String message3);

    void logError(@Nullable String sourceParse, @NonNull String key, @NonNull String event,
                         @Nullable String activity, @Nullable String message1, @Nullable String message2,
                         @Nullable String message3);
}
