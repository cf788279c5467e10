/*
 * Gives process-wide access to a single configuration object whose concrete class is found by name
 * at run time, and whose subclass supplies the app ID. getInstance builds it lazily with
 * double-checked locking. The volatile field is read without the lock first. Only a caller that
 * still finds it null while holding mLock loads the class, creates it through its no-argument
 * constructor and checks that it extends this type.
 */
package org.lorvaria.mediation.gromore;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.ads.camera.module.StringDecoder;

@Keep
public abstract class GroMoreConfiguration {

    @Keep
    @CheckResult
    @NonNull
    public abstract String getAppId();

    public static final String IMPL_CLASS_QUALIFIED_NAME = StringDecoder.decode("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeyoTBXQ6HwQpVjsLCA1MJwwVA1Y7JAwaVQ==");
    public static final String PARENT_CLASS_QUALIFIED_NAME = StringDecoder.decode("DhheewUUBlJ7AAQOUDQZCAVXewoTBVQ6HwREficCLAVLMC4OBF88ChQYWCEEDgQ=");
    @Nullable
    public static volatile GroMoreConfiguration sGroMoreConfiguration = null;
    @NonNull
    public static final Object mLock = new Object();

    @Keep
    @NonNull
    public static GroMoreConfiguration getInstance() {
        if (sGroMoreConfiguration == null) {
            synchronized (mLock) {
                // The second check stops two threads that both saw null outside the lock from
                // creating two instances.
                if (sGroMoreConfiguration == null) {
                    // The implementation is instantiated reflectively by its class name
                    try {
                        Object clazz = Class.forName(IMPL_CLASS_QUALIFIED_NAME).newInstance();
                        // If the loaded class is not a subclass, an IllegalArgumentException is
                        // thrown and the field stays null, so the next call tries again.
                        Preconditions.checkArgument(clazz instanceof GroMoreConfiguration,
                                StringDecoder.decode("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeyoTBXQ6HwQpVjsLCA1MJwwVA1Y7JAwaVTweQSR2AU0IBEohDA8JXHUCB0pWJwpPAkw5Bk8HXDEEAB5QOgNPDUs6AA4YXHsqEwV0Oh8EKVY7CwgNTCcMFQNWOw=="));
                        sGroMoreConfiguration = (GroMoreConfiguration) clazz;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        // Loading or construction failures are rethrown unchecked, and the field
                        // is left null.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return sGroMoreConfiguration;
    }
}
