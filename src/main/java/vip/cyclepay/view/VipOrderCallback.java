/*
 * Order callback that also receives load start and end events.
 */
package vip.cyclepay.view;

import com.filter.camera.lite.utils.VipOrder;

public interface VipOrderCallback extends EventTracker {

    void onOrder(VipOrder order, String cancelCtn, String agent, String activeSub, int cycleDate, String expireDate);
}
