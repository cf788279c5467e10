/*
 * Supplies the GroMore mediation configuration with its app id from StringDecryptor.decrypt on
 * every call; the stored input is identical to the Pangolin configuration's.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.gromore.GroMoreConfiguration;

import app.ads.camera.module.StringDecryptor;

@Keep
public class GroMoreConfigurationImpl extends GroMoreConfiguration {

    @Override
    @CheckResult
    @NonNull
    public String getAppId() {
        return StringDecryptor.decrypt("VFkMYV5QWQ==");
    }

}
