package sdk.internal.data.net.api.model;

/** Reports the filter strip's use; the strip hands it to each row. */
public class FilterTracker {
}
