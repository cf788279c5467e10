package app.dmsv.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

/**
 * Watches the events after which the charging state is read again: USB, power, network and
 * time changes. From API 24 it uses a network callback plus a power receiver; below that the
 * caller registers one StatusReceiver per broadcast.
 */
public final class DeviceStatusChecker {
    public final Context context;
    public final StatusRegistry registry;
    public BroadcastReceiver usbReceiver;
    public BroadcastReceiver networkReceiver;
    public BroadcastReceiver timeReceiver;
    public BroadcastReceiver powerReceiver;

    public DeviceStatusChecker(Context context, StatusRegistry registry) {
        this.context = context.getApplicationContext();
        this.registry = registry;
    }

    public boolean useCallbacks(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public void registerCallbacks(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    registry.refresh(DeviceStatusChecker.this.context);
                }

                @Override
                public void onLost(Network network) {
                    registry.refresh(DeviceStatusChecker.this.context);
                }
            });
        }
        powerReceiver = new StatusReceiver((byte) 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(powerReceiver, filter);
        registry.refresh(context);
    }

    /** Reads the state again whenever one of its broadcasts arrives. */
    public final class StatusReceiver extends BroadcastReceiver {
        public StatusReceiver(byte unused) {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            registry.refresh(context);
        }
    }
}
