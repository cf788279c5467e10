/*
 * Holds a TAG constant decoded from a byte array at class load, and the static block makes one
 * more decode call whose result is discarded.
 */
package app.work.tag;

import lib.cache.util.common.HeaderIcons;

public final class TagUpdateAction {
    public static final String TAG = HeaderIcons.decode(new byte[] {});

    static {
        HeaderIcons.decode(new byte[] {});
    }
}
