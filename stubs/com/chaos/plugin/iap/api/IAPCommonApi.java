/*
 * Stand-in for the closed "chaos" in-app-purchase plugin's host API (com.chaos.plugin.iap.api):
 * what the host says about the payment channel, and the callback results go through.
 */
package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

public interface IAPCommonApi {

    boolean isInstalled();

    boolean isSupport();

    interface IAPCallback {
        void onResult(IAPResult result);
    }
}
