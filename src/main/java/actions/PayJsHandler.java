/*
 * Forwards payment parameters posted from JavaScript to the registered EventTracker, then confirms
 * to the caller with an empty message.
 */
package actions;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;

import bridge.api.EventTracker;
import bridge.api.JsBridgeHandler;
import bridge.api.Layer2;

public final class PayJsHandler extends JsBridgeHandler
{

    @Override
    @NotNull
    public String handle(@NotNull String action, @NotNull JSONObject jsonObject, @NotNull ActionCallback callback) {
        String partnerId;
        String prepayId ="";
        String packageValue="";
        String nonceStr="";
        String timeStamp="";
        String sign="";
        String signType="";
        String orderId="";
        super.handle(action, jsonObject, callback);

        // optString yields an empty string for each absent field, so the tracker receives eight
        // non-null strings in this fixed order.
        partnerId = jsonObject.optString("partnerId");
        prepayId = jsonObject.optString("prepayId");
        packageValue = jsonObject.optString("packageValue");
        nonceStr = jsonObject.optString("nonceStr");
        timeStamp = jsonObject.optString("timeStamp");
        sign = jsonObject.optString("sign");
        signType = jsonObject.optString("signType");
        orderId = jsonObject.optString("orderId");

        EventTracker tracker = Layer2.instance.getEventTracker();
        if (tracker != null) {
            tracker.trackPayment(partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, signType, orderId);
        }
        // The confirmation is sent even when no tracker is registered. keepCallback is true, and
        // mask 4 empties the message.
        setResultDefault(this, callback, true, null, 4, null);
        return "";
    }
}
