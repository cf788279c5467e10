package app.cache.id;

import android.content.Context;

/** One way of reading the device's advertising id (OAID); null when it gives none. */
public interface IdProvider {
    String fetchId(Context context);
}
