package ads.sdk.mediation.core;

/** The end of one load: the ad, or a failure. */
public interface LoadAction<T> {
    void onSuccess(T ad);

    void onFailure();
}
