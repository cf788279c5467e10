/*
 * Contract for storing and fetching StoredValue entries keyed by a URL string.
 */
package app.loading.store;

import app.data.loading.StoredValue;

public interface ValueStore {

    StoredValue get(String url);

    void put(String url, StoredValue entry);
}
