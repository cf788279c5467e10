/*
 * Receives WechatPay failures: an exception, or WeChat not installed.
 */
package app.pay.wechat;

public interface PayCallback {
    void onError();

    void onUninstalled();
}
