/*
 * Stand-in for the closed "chaos" in-app-purchase plugin's goods API (com.chaos.plugin.iap.api),
 * which the host implements: list the goods, buy one, the user's VIP state.
 */
package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

import org.json.JSONObject;

import java.util.HashMap;

public interface GoodsApi extends IAPCommonApi {

    void godsList(JSONObject params, IAPCallback callback);

    void buyGoods(int payForm, String commodityId, IAPCallback callback);

    /** A free trial the page asks for; a host that offers none leaves this, and the page is told it failed. */
    default void freeTrial(JSONObject params, IAPCallback callback) throws org.json.JSONException {
        callback.onResult(IAPResult.fail("no free trial"));
    }

    /** An action of the page's own (help, feedback, log-in ...); a host without it tells the page it failed. */
    default void customActions(String actionName, JSONObject params, IAPCallback callback) {
        callback.onResult(IAPResult.fail("unknown action"));
    }

    /** The user's VIP state; a host that can ask the VIP server overrides this. */
    default void vipStatus(JSONObject params, IAPCallback callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("vip", app.ads.camera.api.VipManager.INSTANCE.isVip());
        callback.onResult(IAPResult.success(data));
    }
}
