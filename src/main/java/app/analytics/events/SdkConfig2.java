/*
 * Reads a count from the header of a bundled asset once and shares it through a lazily built
 * singleton; getMode returns that same count.
 */
package app.analytics.events;

import android.content.Context;

import java.nio.ByteBuffer;

import app.asset.loader.AssetLoader;
import lib.cache.util.common.HeaderIcons;
import app.schema2.Header;

public class SdkConfig2 {
    public static final String FILE_NAME = HeaderIcons.decode(new byte[]{});

    public static SdkConfig2 instance;
    /**
     * Stays 0 when the asset cannot be loaded.
     */
    public int count = 0;

    public SdkConfig2(Context context) {
        final ByteBuffer b = AssetLoader.loadBuffer(context, FILE_NAME);
        if (b != null) {
            count = Header.parse(b).getCount();
        }
    }

    public static SdkConfig2 getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkConfig2.class) {
                if (instance == null) {
                    // The first caller's Context is the one used; later Contexts are ignored.
                    instance = new SdkConfig2(context);
                }
            }
        }
        return instance;
    }

    public static int getCount(Context context) {
        return getInstance(context).count;
    }

    /** Which event codes may be sent (0 all, 1 the listed ones, 2 none): the number the asset header holds. */
    public static int getMode(Context context) {
        return getCount(context);
    }
}
