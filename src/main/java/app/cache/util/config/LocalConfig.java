/*
 * Config with reload off, still registered with AppFacade through BaseConfig.
 */
package app.cache.util.config;

import android.content.Context;

@Deprecated
public class LocalConfig extends BaseConfig {
    public LocalConfig(Context context, String builtIn) {
        super(context, builtIn, null, false);
    }
}
