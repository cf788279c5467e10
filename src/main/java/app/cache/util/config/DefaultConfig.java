/*
 * Config with reload set that registers itself through the superclass constructor and then calls
 * the static attach hook.
 */
package app.cache.util.config;

import android.content.Context;

@Deprecated
public class DefaultConfig extends BaseConfig {
    public DefaultConfig(Context context, String fileBuiltIn) {
        super(context, fileBuiltIn, null, true);
        // attach has an empty body in BaseConfig, so registration really happens in super.
        attach(fileBuiltIn, this);
    }
}
