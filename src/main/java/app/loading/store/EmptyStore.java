/*
 * A ValueStore that keeps nothing: put discards every entry and get always returns null.
 */
package app.loading.store;

import app.data.loading.StoredValue;

public class EmptyStore implements ValueStore {

    @Override
    public StoredValue get(String url) {
        return null;
    }

    @Override
    public void put(String url, StoredValue entry) {
    }
}
