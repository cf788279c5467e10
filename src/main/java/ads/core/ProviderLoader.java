package ads.core;

/**
 * Loads providers for a given configuration.
 */
public interface ProviderLoader<C extends AdUnitConfig, T extends BaseAdProvider<?, C>> {

    /**
     * Loads a provider.
     *
     * @param config The configuration to use.
     * @param callback Callback to process the loaded provider.
     */
    void load(C config, ProviderLoadCallback<T> callback);
}
