package device.mac;

import android.util.Log;

final class MacAddressLog {
    private MacAddressLog() {
    }

    static void log(Throwable throwable) {
        Log.w("MacAddressProvider", "device address not readable", throwable);
    }
}
