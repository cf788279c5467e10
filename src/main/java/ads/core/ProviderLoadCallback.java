package ads.core;

/**
 * Callback for the result of loading a provider.
 */
public interface ProviderLoadCallback<T extends BaseAdProvider<?, ?>> {

    /**
     * The provider was loaded.
     *
     * @param donor The loaded provider.
     */
    void onSuccess(T donor);

    /**
     * Provider loading failed.
     */
    void onFailure();
}
