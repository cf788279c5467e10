package ads.sdk.mediation.core;

/** An ad that a loader loaded for a request: its line item name and price. */
public interface BaseAdFormat<A, C extends AdLoadRequest> {
    String getName();

    Double getPrice();
}
