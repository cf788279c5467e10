/*
 * Dispatches messages for the presenter on the given Looper, choosing the action by arg1. Code
 * 1000 re-fetches rights, passing true when arg2 is 1 and false when arg2 is 2. Code 2000 polls
 * ConfigLoader state and posts itself again until giveUp is called. The retry counter lives on the
 * presenter, so it carries across successive messages.
 */
package app.editor.feature.vip.buy.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import app.cache.store2.ConfigLoader;
import app.vip.center.equity.buy.presenter.VipEquityPresenter;

public final class VipEquityPresenter$4 extends Handler {
    public final VipEquityPresenter presenter;

    public VipEquityPresenter$4(VipEquityPresenter presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter((Object) message, StringDecryptor.decrypt("DBle"));
        super.handleMessage(message);
        if (message.arg1 == 1000) {
            int arg2 = message.arg2;
            // Any arg2 other than 1 or 2 leaves the message with no effect.
            if (arg2 != 1) {
                if (arg2 == 2) {
                    VipEquityPresenter.fetchRights$default(this.presenter, false, null, 2, (Object) null);
                }
            } else {
                VipEquityPresenter.fetchRights$default(this.presenter, true, null, 2, (Object) null);
            }
        } else if (message.arg1 == 2000) {
            // Re-check the state every 500 ms; stop once it is 0 or 1 or after more than 5 retries
            if (VipEquityPresenter.retryCount(this.presenter) <= 5) {
                VipEquityPresenter outer = this.presenter;
                VipEquityPresenter.setRetryCount(outer, VipEquityPresenter.retryCount(outer) + 1);
                int state = ConfigLoader.getState();
                if (state == 0 || state == 1) {
                    VipEquityPresenter.giveUp(this.presenter);
                } else {
                    // Only arg1 is copied, which is enough to route the retry back into this
                    // branch; arg2 is not carried over.
                    Message retry = Message.obtain();
                    retry.arg1 = message.arg1;
                    sendMessageDelayed(retry, 500);
                }
            } else {
                VipEquityPresenter.giveUp(this.presenter);
            }
        }
    }
}
