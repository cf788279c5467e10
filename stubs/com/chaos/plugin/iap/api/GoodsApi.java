/*
 * Stand-in for the closed "chaos" in-app-purchase plugin's goods API (com.chaos.plugin.iap.api),
 * which the host implements: list the goods, buy one.
 */
package com.chaos.plugin.iap.api;

import org.json.JSONObject;

public interface GoodsApi extends IAPCommonApi {

    void godsList(JSONObject params, IAPCallback callback);

    void buyGoods(int payForm, String commodityId, IAPCallback callback);
}
