package ads.sdk.mediation.core;

/** Loads the ad of a request. */
public interface AdFormatLoader<C extends AdLoadRequest, T extends BaseAdFormat<?, C>> {
    void load(C request, LoadAction<T> callback);
}
