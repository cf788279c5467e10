/*
 * Supplies the GDT mediation configuration with its app key, produced on every call by passing a
 * stored string through StringDecryptor.decrypt, with no caching.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.gdtunion.GDTConfiguration;

import app.ads.camera.module.StringDecryptor;

@Keep
public class GDTConfigurationImpl extends GDTConfiguration {

    @Override
    @CheckResult
    @NonNull
    public String getAppKey() {
        return StringDecryptor.decrypt("UFgJZF5UWQ9iVA==");
    }

}
