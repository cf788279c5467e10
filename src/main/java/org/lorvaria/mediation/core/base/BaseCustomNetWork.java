/*
 * Generic base for ad-network adapters. init registers the subclass's source tag, parse tag and
 * class name with ValueCache; subclasses supply the support check, loading with a request T
 * reporting to callback E, and teardown.
 */
package org.lorvaria.mediation.core.base;

import android.content.Context;

import ads.inland.mediation.adapter.ValueCache;
import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.adapter.base.AdInfo;

public abstract class BaseCustomNetWork<T extends AdInfo, E extends AdEventCallback> {
    public T loadAdBase;
    public void init(Context context) {
        ValueCache.register(context,getSourceTag(),getSourceParseTag(),getClass().getName());
    }

    public abstract boolean isSupport();
    public abstract String getSourceTag();
    public abstract String getSourceParseTag();
    public abstract void loadAd(Context context, T loadAdBase, E eventCallback);
    public abstract void destroy();

}
