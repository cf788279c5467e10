/*
 * ProxyBase subclass whose no-arg constructor wraps a new ProxyTarget.
 */
package app.widget;

import app.base.core.common.proxy.ProxyBase;

import lib.ProxyTarget;

public final class FilterDefaultConfig extends ProxyBase {

    public FilterDefaultConfig() {
        super(new ProxyTarget());
    }

}
