package app.main.module.ui.cutout.app;

import com.mmxjandroid.txcameracts.R;

import app.main.module.base.ToastHost;

/** Tells the user that the automatic cut found no subject, then goes on with what comes next. */
public final class CarrierInfo {
    public static final CarrierInfo toast = new CarrierInfo();

    private CarrierInfo() {
    }

    /** Shows the "no subject found" message on {@code host}, then runs {@code next} (e.g. the guide). */
    public void show(ToastHost host, Runnable next) {
        if (host instanceof android.content.Context) {
            host.showToast(((android.content.Context) host).getString(R.string.cutout_auto_failed));
        }
        if (next != null) {
            next.run();
        }
    }
}
