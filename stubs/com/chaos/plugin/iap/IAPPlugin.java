/*
 * Stand-in for the closed "chaos" in-app-purchase bridge plugin (com.chaos.plugin.iap), reached by
 * the page as "IAP". Goods listing and buying go to the GoodsApi the host registers; the payment
 * calls it makes itself are not available here and answer as unpaid.
 */
package com.chaos.plugin.iap;

import android.content.Context;

import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;
import app.bridge.plugin.Plugin2;
import app.bridge.plugin.PluginResult;
import app.bridge.plugin.engine.BridgeEngine;

import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

public class IAPPlugin extends Plugin2 {

    private static volatile GoodsApi goodsApi;

    public IAPPlugin(Context context, BridgeEngine engine) {
        super(context, engine);
    }

    public static void registerApi(GoodsApi api) {
        goodsApi = api;
    }

    public static GoodsApi getApi() {
        return goodsApi;
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String exec(String action, JSONObject rawArgs, final ActionCallback callback) {
        JSONObject args = rawArgs == null ? new JSONObject() : rawArgs;
        IAPCommonApi.IAPCallback reply = result -> callback.sendResult(new PluginResult(
                result.isSuccess() ? PluginResult.Status.OK : PluginResult.Status.ERROR, result.toJson()));
        GoodsApi api = goodsApi;
        if ("godsList".equals(action)) {
            if (api == null) {
                reply.onResult(IAPResult.fail(IAPResult.CODE_FAIL, "no goods api"));
            } else {
                api.godsList(args, reply);
            }
        } else if ("buyGoods".equals(action)) {
            if (api == null || !api.isSupport() || !api.isInstalled()) {
                reply.onResult(IAPResult.fail(IAPResult.CODE_FAIL, "payment not available"));
            } else {
                api.buyGoods(args.optInt("pay_channel"), args.optString("goods_id"), reply);
            }
        } else if ("vipStatus".equals(action)) {
            if (api == null) {
                java.util.HashMap<String, Object> data = new java.util.HashMap<>();
                data.put("vip", app.ads.camera.api.VipManager.INSTANCE.isVip());
                reply.onResult(IAPResult.success(data));
            } else {
                api.vipStatus(args, reply);
            }
        } else {
            reply.onResult(IAPResult.fail(IAPResult.CODE_FAIL, "unpaid"));
        }
        return null;
    }
}
