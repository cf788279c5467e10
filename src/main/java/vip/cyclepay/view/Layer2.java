/*
 * Extends the VIP status and order callbacks with a cycle pay check result.
 */
package vip.cyclepay.view;

public interface Layer2 extends ToastUtil {

    void onCyclePayCheck(boolean isSimulate);
}
