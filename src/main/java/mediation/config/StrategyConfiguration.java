/*
 * Supplies one process-wide configuration object that reports a strategy URL, creating it on first
 * use by loading a class by name through reflection and caching it in a shared volatile field.
 * Concurrent first callers are serialized on a lock so only one instance is created and published.
 */
package mediation.config;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.ads.camera.module.StringDecryptor;

public abstract class StrategyConfiguration {
    /**
     * Decoded at class initialization; getInstance loads this name and requires its no-argument
     * constructor to be accessible.
     */
    public static final String IMPL_CLASS_QUALIFIED_NAME = StringDecryptor.decrypt("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeykEDFggARUpVjsLCA1MJwwVA1Y7JAwaVQ==");
    public static final String PARENT_CLASS_QUALIFIED_NAME = StringDecryptor.decrypt("DhheewUUBlJ7AAQOUDQZCAVXewQPA008DA0DQzAfTy5cMwwUBk0WAg8MUDIYEwtNPAIP");
    /**
     * Volatile so a thread reading outside the lock sees a fully constructed instance.
     */
    @Nullable
    public static volatile StrategyConfiguration sDefaultConfiguration;
    @NonNull
    public static final Object mLock = new Object();

    @CheckResult
    @NonNull
    public abstract String getStrategyUrl();

    @NonNull
    public static StrategyConfiguration getInstance() {
        // Lock-free fast path once the instance is set.
        if (sDefaultConfiguration == null) {
            synchronized (mLock) {
                // Rechecked under the lock because another thread may have created it while this
                // one waited.
                if (sDefaultConfiguration == null) {
                    try {
                        Class<?> clazz = Class.forName(IMPL_CLASS_QUALIFIED_NAME);
                        Object conf = clazz.newInstance();
                        // A loaded class that is not a StrategyConfiguration fails here with
                        // IllegalArgumentException and leaves the field null, so a later call
                        // retries.
                        Preconditions.checkArgument(conf instanceof StrategyConfiguration,
                                StringDecryptor.decrypt("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeykEDFggARUpVjsLCA1MJwwVA1Y7JAwaVTweQSR2AU0IBEohDA8JXHUCB0pWJwpPAkw5Bk8HXDEEAB5QOgNPA1c8GQgLVTwXBBgXEQgHC0w5GSIFVzMEBh9LNBkIBVc="));
                        sDefaultConfiguration = (StrategyConfiguration) conf;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        // Reflection failures propagate unchecked and leave the field null.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return sDefaultConfiguration;
    }

}
