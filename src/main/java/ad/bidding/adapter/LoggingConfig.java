/*
 * Reads an asset property to decide whether logging is on; both public methods give the same
 * answer.
 */
package ad.bidding.adapter;

import androidx.annotation.RestrictTo;

import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LoggingConfig {
    static {
        // Result is not used.
        StringDecryptor.decrypt("IA5rMBw1A1QwAhQecDseEQ9aIQIT");
    }

    /** The same as {@link #isEnabled()}. */
    public static boolean isLoggingEnabled() {
        return isEnabled();
    }

    public static boolean isEnabled() {
        final String value = AppFacade.getAssetProperty(
                StringDecryptor.decrypt("IA5rMBw1A1QwAhQecDseEQ9aIQITREknAhE="),
                StringDecryptor.decrypt("BARYNwEE"), Boolean.TRUE.toString());
        // Only text equal to "true", ignoring case, enables logging; any other returned value
        // disables it.
        return Boolean.parseBoolean(value);
    }
}
