/*
 * Returns a new ValueStore on each call: either a no-op EmptyStore or an InMemoryValueStore built
 * from a Context.
 */
package app.loading.store;

import android.content.Context;

public class StoreFactory {
    public static ValueStore empty() {
        return new EmptyStore();
    }

    public static ValueStore create(Context context) {
        return new InMemoryValueStore(context);
    }
}
