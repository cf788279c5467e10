package app.data.content.core.wallpaper.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.ads.camera.module.StringDecoder;

public class NetworkChangeMonitor {
    public static final String TAG = "\u0923\u094b\u0941\u094b\u094b";
    public Context context;
    public AppContext2 appListener;
    public EventTracker listener;
    public IntentFilter filter = new IntentFilter();
    public boolean disconnected;

    public interface AppContext2 {
        void onConnected();

        void onDisconnected();

        void onWifiConnected();
    }

    public interface EventTracker {
        void onConnectionChanged(boolean enabled);

        void onNoNetwork();
    }

    public NetworkChangeMonitor(Context context) {
        this.context = context.getApplicationContext();
        filter.addAction(StringDecoder.decode(""));
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));

            NetworkInfo networkInfoWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkInfoMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo networkInfoActive = connectivityManager.getActiveNetworkInfo();
            NetworkInfo networkInfo;

            NetworkInfo.State wifiState = NetworkInfo.State.UNKNOWN;
            NetworkInfo.State mobileState = NetworkInfo.State.UNKNOWN;
            if (intent.getExtras() != null) {
                networkInfo = (NetworkInfo) intent.getExtras().get(StringDecoder.decode(""));
            } else {
                networkInfo = null;
            }
            if (networkInfoWifi != null) {
                wifiState = networkInfoWifi.getState();
            }
            if (networkInfoMobile != null) {
                mobileState = networkInfoMobile.getState();
            }

            if (networkInfoActive != null && networkInfoActive.isConnectedOrConnecting()) {
                if (listener != null) {
                    listener.onConnectionChanged(disconnected);
                    disconnected = false;
                }
            } else {
                if (networkInfoActive == null) {
                    if (listener != null) {
                        disconnected = true;
                        listener.onNoNetwork();
                    }
                }
            }

            if (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState) {
                Log.d(TAG, StringDecoder.decode(""));
                if (appListener != null) {
                    appListener.onConnected();
                }
            } else if (NetworkInfo.State.CONNECTED == wifiState && NetworkInfo.State.CONNECTED != mobileState) {
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        if (appListener != null) {
                            appListener.onWifiConnected();
                        }
                    }
                }
            } else if (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) {
                if (appListener != null) {
                    appListener.onDisconnected();
                }
            }
        }

    };

    public void register() {
        try {
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
        }
    }

    public void setAppListener(AppContext2 appListener) {
        this.appListener = appListener;
    }

    public void unregister() {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }
}
