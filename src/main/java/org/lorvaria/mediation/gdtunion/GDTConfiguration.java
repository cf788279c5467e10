package org.lorvaria.mediation.gdtunion;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.ads.camera.module.StringDecryptor;

/**
 Provide information of GDT.
 */
@Keep
public abstract class GDTConfiguration {
    /**
     Singleton instance of GDTConfiguration.
     */
    @Nullable public static volatile GDTConfiguration sGDTConfiguration;

    /**
     Lock of sGDTConfiguration.
     */
    @NonNull public static final Object mLock = new Object();

    /**
     Qualified name of the implementation class.
     */
    public static final String IMPL_CLASS_QUALIFIED_NAME =
        StringDecryptor.decode("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeyolPno6AwcDXiAfAB5QOgMoB0k5");

    /**
     * Qualified name of a parent class, decoded once when this class is loaded.
     */
    public static final String PARENT_CLASS_QUALIFIED_NAME =
        StringDecryptor.decode("DhheewUUBlJ7AAQOUDQZCAVXewoFHkw7BA4EFxIpNSlWOwsIDUwnDBUDVjs=");

    /**
     Instantiate the implementation class using Java Reflection Mechanism.

     @return instance of the implementation class
     */
    @Keep
    @NonNull
    public static GDTConfiguration getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the second check inside stops two threads from both creating an instance.
        if (sGDTConfiguration == null) {
            synchronized (mLock) { // Synchronized when null check.
                if (sGDTConfiguration == null) {
                    try {
                        // Reflection means the implementation class must be on the classpath with
                        // a public no-arg constructor; otherwise getInstance throws
                        // RuntimeException.
                        Class<?> cls = Class.forName(IMPL_CLASS_QUALIFIED_NAME);
                        @SuppressWarnings("deprecation")
                        Object implInstance = cls.newInstance();
                        // Rejects an implementation that does not extend GDTConfiguration before
                        // it is stored, so the cast below cannot fail.
                        Preconditions.checkArgument(implInstance instanceof GDTConfiguration,
                            StringDecryptor.decode(
                                "DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeyolPno6AwcDXiAfAB5QOgMoB0k5BBJKdxo5QQNXJhkABFowTQ4MGTofBkRRIAEKRFQwCQgLTTwCD0ReMRkUBFA6A08tfQEuDgRfPAoUGFghBA4E"));
                        // Assign to the singleton.
                        sGDTConfiguration = (GDTConfiguration) implInstance;
                      } catch (ClassNotFoundException | IllegalAccessException | InstantiationException ex) {
                        // Wrapped unchecked, so callers see a RuntimeException rather than a
                        // checked one; the singleton stays null and the next call tries again.
                        throw new RuntimeException(ex);
                    }
                }
            }
        }
        return sGDTConfiguration;
    }

    /**
     Obtain app key of GDT.

     @return the app key of GDT
     */
    @CheckResult
    @Keep
    @NonNull
    public abstract String getAppKey();
}
