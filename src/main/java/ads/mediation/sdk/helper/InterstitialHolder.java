package ads.mediation.sdk.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

/** Holds the app's {@link AdEventHelper}, if it set one. */
public final class InterstitialHolder {
    private static final InterstitialHolder INSTANCE = new InterstitialHolder();

    @Nullable
    private volatile AdEventHelper helper;

    private InterstitialHolder() {
    }

    @NonNull
    public static InterstitialHolder getInstance() {
        return INSTANCE;
    }

    public void setAdHelper(@Nullable AdEventHelper helper) {
        this.helper = helper;
    }

    @NonNull
    public Optional<AdEventHelper> getAdHelper() {
        return Optional.fromNullable(helper);
    }
}
