package ads.core;

/**
 * Hears how a network loader's load ended: the loaded ad, or a failure.
 */
public interface AdLoadListener<T> {
    void onSuccess(T ad);

    void onFailure();
}
