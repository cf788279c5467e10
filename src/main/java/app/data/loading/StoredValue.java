package app.data.loading;

/**
 * What a loading store ({@code app.loading.store.ValueStore}) keeps for a url.
 */
public class StoredValue {
}
