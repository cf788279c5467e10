/*
 * Callbacks for VIP status and for a loaded order list, whose handler may throw a JSONException.
 */
package vip.cyclepay.view;

import com.filter.camera.lite.utils.VipOrder;

import java.util.List;

import org.json.JSONException;

public interface ToastUtil {

    void onVipStatus(boolean is);

    /**
     * 订单
     */
    void onOrdersLoaded(boolean trialCycle, boolean isSub, List<VipOrder> list) throws JSONException;
}
