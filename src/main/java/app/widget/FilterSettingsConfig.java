/*
 * ProxyBase subclass whose no-arg constructor wraps a new AppFileProvider instance.
 */
package app.widget;

import app.base.core.common.proxy.ProxyBase;

import app.web.share.AppFileProvider;

public final class FilterSettingsConfig extends ProxyBase {

    public FilterSettingsConfig() {
        super(new AppFileProvider());
    }

}
