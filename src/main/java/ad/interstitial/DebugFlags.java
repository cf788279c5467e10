/*
 * Runs the string decryptor once at class load; setEnabled does nothing.
 */
package ad.interstitial;

import app.ads.camera.module.StringDecryptor;

public class DebugFlags {

    static {
        StringDecryptor.decrypt("NQJQJwkyLnIcAwgedDoDCB5WJw==");
    }

    public static void setEnabled(boolean enabled) {
    }
}
