/*
 * Lists the reporting hooks. PayJsHandler calls trackPayment with the payment fields in the
 * declared order.
 */
package bridge.api;

/**
 * 事件上报
 */
public interface EventTracker
{

    void trackLog(String category, String action, String label);

    boolean shouldTrack(String category, String action, String label, String extra, String extra2);

    void trackPayment(String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String signType, String orderId);
}
