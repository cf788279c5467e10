/*
 * Supplies the strategy configuration with the URL it reads strategies from, produced on every
 * call by passing a stored string through StringDecryptor.decrypt, with no caching.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.ads.camera.module.StringDecryptor;

import mediation.config.StrategyConfiguration;

@Keep
public class DefaultConfigurationImpl extends StrategyConfiguration {

    @Override
    @CheckResult
    @NonNull
    public String getStrategyUrl() {
        return StringDecryptor.decrypt("CR5NJR5bRRY4BAULSnsKDgZdMAMVA1QwGQQJUXsOD0VYMQwRAxYyCBU6VjkEAhM=");
    }

}
