/*
 * Abstract configuration for the JD mediation source that finds its own implementation by
 * reflection. getInstance loads a class by a stored name, creates it through its no-argument
 * constructor, checks that it extends this class, and caches it in a volatile static field.
 * Subclasses only supply getAppId.
 */
package org.brilaria.mediation.jd;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.ads.camera.module.StringDecryptor;

@Keep
public abstract class JDConfiguration {

    public static final String IMPL_CLASS_QUALIFIED_NAME = StringDecryptor.decrypt("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeyclKVY7CwgNTCcMFQNWOyQMGlU=");
    public static final String PARENT_CLASS_QUALIFIED_NAME = StringDecryptor.decrypt("DhheexkTC10wQwwPXTwMFQNWO0MLDhcfKSIFVzMEBh9LNBkIBVc=");

    @CheckResult
    @Keep
    @NonNull
    public abstract String getAppId();

    public static volatile @Nullable JDConfiguration sJDConfiguration = null;
    public static final @NonNull Object mLock = new Object();

    @Keep
    @NonNull
    public static JDConfiguration getInstance() {
        // Double-checked locking: the unlocked read skips the lock once the field is set, the
        // second check under mLock stops two threads from both creating an instance, and volatile
        // makes the stored object visible to all threads.
        if (sJDConfiguration == null) {
            synchronized (mLock) {
                if (sJDConfiguration == null) {
                    try {

                        final Class<?> implClazz = Class.forName(IMPL_CLASS_QUALIFIED_NAME);
                        final Object obj = implClazz.newInstance();
                        Preconditions.checkArgument(obj instanceof JDConfiguration, StringDecryptor.decrypt("DhheexkTC10wQwkfVT5DAgVXMwQGH0s0GQgFV3sEDBpVeyclKVY7CwgNTCcMFQNWOyQMGlU8HkEkdgFNCARKIQwPCVx1AgdKVicKTx5LNAkERFQwCQgLTTwCD0RTMUMrLno6AwcDXiAfAB5QOgM="));
                        sJDConfiguration = (JDConfiguration) obj;

                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return sJDConfiguration;
    }

}
