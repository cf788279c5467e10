/*
 * Supplies the Pangolin mediation configuration with its app key from StringDecryptor.decrypt on
 * every call; the stored input is identical to the GroMore configuration's.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.pangolin.PangolinConfiguration;

import app.ads.camera.module.StringDecryptor;

@Keep
public class PangolinConfigurationImpl extends PangolinConfiguration {

    @Override
    @CheckResult
    @NonNull
    public String getAppKey() {
        return StringDecryptor.decrypt("VFkMYV5QWQ==");
    }

}
