package bridge.api;

/**
 * Host side of the page's payment calls: start a WeChat payment, add a calendar reminder, and
 * share a link to WeChat.
 */
public interface PaymentListener {

    void onPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
               String packageValue, String sign, String extData);

    /** Adds a calendar reminder; false when it could not be added now. */
    boolean onShare(String title, String description, String webpageUrl, String thumbData, String content);

    void onPayResult(String paySign, String displayHopePic, String timestamp);
}
