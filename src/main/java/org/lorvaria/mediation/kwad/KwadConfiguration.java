package org.lorvaria.mediation.kwad;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.ads.camera.module.StringDecryptor;

@Keep
public abstract class KwadConfiguration {
    public static final String IMPL_CLASS_QUALIFIED_NAME = StringDecryptor.decode("");
    public static final String PARENT_CLASS_QUALIFIED_NAME = StringDecryptor.decode("");

    @Nullable
    public static volatile KwadConfiguration sKwadConfiguration;

    @Keep
    public static @NonNull KwadConfiguration getInstance() {
        if (sKwadConfiguration == null) {
            synchronized (mLock) {
                if (sKwadConfiguration == null) {
                    try {
                        Object impl;
                        Class<?> klass = Class.forName(IMPL_CLASS_QUALIFIED_NAME);
                        impl = klass.newInstance();
                        Preconditions.checkArgument(
                                impl instanceof KwadConfiguration,
                                StringDecryptor.decode("")
                        );
                        sKwadConfiguration = (KwadConfiguration) impl;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return sKwadConfiguration;
    }


    @CheckResult
    @Keep
    public abstract @NonNull String getAppKey();

    @NonNull
    public static final Object mLock = new Object();
}
