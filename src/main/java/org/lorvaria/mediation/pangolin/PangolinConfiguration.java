/*
 * Supplies the Pangolin app key through a lazily created singleton, whose concrete subclass is
 * named by a string constant and built by reflection on first access. getInstance uses
 * double-checked locking on mLock over the volatile field, so concurrent first callers through it
 * create one instance and later calls return the cached one. Callers such as the initializer fetch
 * the instance first and then call getAppKey.
 */
package org.lorvaria.mediation.pangolin;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.ads.camera.module.StringDecryptor;

/**
 * Provides the Pangolin configuration; the implementation is loaded by reflection.
 */
@Keep
public abstract class PangolinConfiguration {

    /**
     * The singleton instance of {@link PangolinConfiguration}
     */
    @Nullable
    public static volatile PangolinConfiguration sPangolinConfiguration;

    /**
     * The qualified name for the impl class, loaded by reflection.
     */
    public static final String IMPL_CLASS_QUALIFIED_NAME =
            StringDecryptor.decrypt("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVez0ABF46AQgEejoDBwNeIB8AHlA6AygHSTk=") ;

    /**
     * The qualified name for the parent class.
     */
    public static final String PARENT_CLASS_QUALIFIED_NAME =
            StringDecryptor.decrypt("DhheewUUBlJ7AAQOUDQZCAVXex0ABF46AQgEFwUMDw1WOQQPKVY7CwgNTCcMFQNWOw==");

    /**
     * Monitor held while getInstance creates the singleton.
     */
    @NonNull
    public static final Object mLock = new Object();

    @NonNull
    @Keep
    public static PangolinConfiguration getInstance() {
        // Unlocked fast path: the volatile read makes an instance published by another thread
        // visible here.
        if (sPangolinConfiguration == null) {
            synchronized (mLock) {
                if (sPangolinConfiguration == null) {
                    try {
                        // Needs an accessible no-argument constructor on the named class,
                        // otherwise one of the caught exceptions is thrown.
                        Object _instance = Class.forName(IMPL_CLASS_QUALIFIED_NAME).newInstance();
                        // A loaded class that is not a subclass triggers an
                        // IllegalArgumentException before anything is cached, so a later call
                        // tries again.
                        Preconditions.checkArgument(_instance instanceof PangolinConfiguration,
                                StringDecryptor.decrypt("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVez0ABF46AQgEejoDBwNeIB8AHlA6AygHSTkEEkp3GjlBA1cmGQAEWjBNDgwZOh8GRFEgAQpEVDAJCAtNPAIPREk0AwYFVTwDTzpYOwoOBlA7Lg4EXzwKFBhYIQQOBA=="));
                        sPangolinConfiguration = (PangolinConfiguration) _instance;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        // A missing or non-instantiable class surfaces as an unchecked exception
                        // instead of a null return, which keeps the @NonNull contract.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return sPangolinConfiguration;
    }

    @CheckResult
    @Keep
    @NonNull
    public abstract String getAppKey();
}
