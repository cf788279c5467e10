/*
 * Receives the cycle pay date check's result: a nonzero day count or an error.
 */
package vip.cyclepay.view;

import com.common.lib.mvp.base.BaseView;

public interface DownloadTask extends BaseView {

    void showError();

    void showCyclePayDate(long times);
}
