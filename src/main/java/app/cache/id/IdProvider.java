package app.cache.id;

import android.content.Context;

/**
 * Supplies an id for the given context.
 */
public interface IdProvider {

    public String fetchId(Context context);
}
