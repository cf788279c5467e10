/*
 * Empty marker type for the listener WechatPay stores in payResponse.
 */
package app.pay.wechat;

public interface PayResponse {
}
