package device.mac;

import android.util.Log;

final class AdStyle {
    private AdStyle() {
    }

    static void log(Throwable throwable) {
        Log.w("MacAddressProvider", "device address not readable", throwable);
    }
}
