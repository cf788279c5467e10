/*
 * Watches connectivity broadcasts and reports the active network type to a single listener.
 * register creates the receiver, stores the listener and registers on the application context.
 * Each broadcast then reads the active network and calls the listener with the wifi or mobile type
 * constant, or with -1 when nothing is available.
 */
package app.bridge.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor {
    public NetworkTypeListener  listener;
    public ConnectivityReceiver receiver;

    public static NetworkTypeListener getListener(NetworkMonitor monitor){
        return monitor.listener;
    }

    /**
     * Unregisters through the application context, matching the context register used; before any
     * register the receiver is null and nothing happens.
     */
    public void unregister(Context context){
        if(receiver != null && context != null){
            Context ctx = context.getApplicationContext();
            ctx.unregisterReceiver(receiver);
        }
    }

    /**
     * The listener must be stored here before any broadcast arrives, because onReceive reads it on
     * every call.
     */
    public void register(Context ctx, NetworkTypeListener listener){
        this.receiver = new ConnectivityReceiver();
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ctx.getApplicationContext().registerReceiver(this.receiver, filter);
    }


    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                // An available network of any type other than wifi or mobile produces no callback.
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    NetworkMonitor.getListener(NetworkMonitor.this).onNetworkType(ConnectivityManager.TYPE_WIFI);
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    NetworkMonitor.getListener(NetworkMonitor.this).onNetworkType(ConnectivityManager.TYPE_MOBILE);
                }
            } else {
                // -1 signals that there is no active network or that it is unavailable.
                NetworkMonitor.getListener(NetworkMonitor.this).onNetworkType(-1);
            }
        }
    }
}
