/*
 * Sends a signed WeChat pay request for a WechatPayRes. pay hands the secret to DownloadTask,
 * registers the app id with the WeChat SDK and, if WeChat is installed, sends the PayReq from
 * buildRequest; an uninstalled app or any thrown exception goes to the optional PayCallback.
 */
package app.pay.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public final class WechatPay {
    public static final WechatPay INSTANCE = new WechatPay();

    public final void pay(Context context, WechatPayRes res, final PayCallback payCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(res, "res");
        DownloadTask.INSTANCE.setAppId(res.getWechatId());
        DownloadTask.INSTANCE.setSecret(res.getWechatSecret());
        IWXAPI api = WXAPIFactory.createWXAPI(context, res.getWechatId(), false);
        api.registerApp(res.getWechatId());
        try {
            if (api.isWXAppInstalled()) {
                // A sent request reports nothing to payCallback; only the two failure paths do.
                api.sendReq(buildRequest(res));
            } else if (payCallback != null) {
                payCallback.onUninstalled();
            }
        } catch (Exception e) {
            if (payCallback != null) {
                payCallback.onError();
            }
        }
    }

    public final PayReq buildRequest(WechatPayRes res) {
        // Seconds since the epoch, truncated: 12,345,678 ms gives "12345".
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonceStr = Layer2.nonceStr();
        // TreeMap orders the keys, so Layer2.sign receives appid, noncestr, package, partnerid,
        // prepayid, timestamp in that order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        String prepayId = res.getPrepayId();
        treeMap.put("appid", res.getWechatId());
        treeMap.put("prepayid", prepayId);
        treeMap.put("partnerid", res.getPartnerId());
        treeMap.put("package", "Sign=WXPay");
        treeMap.put("timestamp", timeStamp);
        Intrinsics.checkNotNullExpressionValue(nonceStr, "nonceStr");
        treeMap.put("noncestr", nonceStr);
        DownloadTask.INSTANCE.setPrepayId(prepayId);
        PayReq payReq = new PayReq();
        // Each field repeats a value that went into the signed map, so they must stay in step.
        payReq.appId = res.getWechatId();
        payReq.nonceStr = nonceStr;
        payReq.packageValue = "Sign=WXPay";
        payReq.partnerId = res.getPartnerId();
        payReq.prepayId = prepayId;
        payReq.sign = Layer2.sign(treeMap);
        payReq.timeStamp = timeStamp;
        return payReq;
    }

    /** The listener of WeChat's answers to the pay requests; null when none is set. */
    public PayResponse payResponse;

    /** Sets the listener of WeChat's answers to the pay requests; null removes it. */
    public final void register(PayResponse payResponse) {
        this.payResponse = payResponse;
    }

    /**
     * Same effect as register: replaces the stored listener.
     */
    public final void handleResponse(PayResponse payResponse) {
        this.payResponse = payResponse;
    }
}
