package app.network.connectivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.ads.camera.module.StringDecoder;

import app.cache.util.common.SafePermissionChecker;
import app.cache.util.common.UserAgentSwitch;
import app.cache.util.common.SystemServiceLookup;
import app.cache.util.common.HiddenMethodInvoker;
import app.cache.util.AppFacade;
import app.fornax.RestrictedCollectionSwitch;

public class NetworkUtils {

    public static class InterfaceInfo {

        public byte[] hardwareAddress;

        public String name;

        public boolean up;

        @Override
        public String toString() {
            return super.toString();
        }
    }
    public static ArrayList<InterfaceInfo> interfaceInfos;

    public static volatile String userAgent = null;

    static {
        interfaceInfos = new ArrayList<>();
    }

    public static ArrayList<InterfaceInfo> collectInterfaces() {
        if (!interfaceInfos.isEmpty()) {
            return interfaceInfos;
        }

        try {
            Enumeration<NetworkInterface> interfaceEnumeration =
                    NetworkInterface.getNetworkInterfaces();

            // pre-defined in lower case
            HashSet<String> preDefinedNames = new HashSet<>(7);
            preDefinedNames.add(StringDecoder.decode(""));
            preDefinedNames.add(StringDecoder.decode(""));
            preDefinedNames.add(StringDecoder.decode(""));
            preDefinedNames.add(StringDecoder.decode(""));
            preDefinedNames.add(StringDecoder.decode(""));

            while (interfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = interfaceEnumeration.nextElement();

                String name = networkInterface.getDisplayName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                name = name.toLowerCase();

                if (!preDefinedNames.contains(name)) {
                    continue;
                }

                byte[] address = networkInterface.getHardwareAddress();
                if (address == null) {
                    continue;
                }

                InterfaceInfo info = new InterfaceInfo();
                info.name = name;
                info.hardwareAddress = address;
                info.up = networkInterface.isUp();
                interfaceInfos.add(info);
            }
        } catch (SocketException ignored) {
        }
        return interfaceInfos;
    }

    @SuppressLint("MissingPermission")
    public static int refineNetworkType(Context context, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager)
                        context.getSystemService(StringDecoder.decode(""));

                int subId = getDefaultDataSubId();
                ServiceState serviceState;
                if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                    serviceState = telephonyManager == null
                            ? null : telephonyManager.getServiceState();
                } else {
                    int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;

                    serviceState = null;
                    if (targetSdkVersion <= Build.VERSION_CODES.P) {
                        Method method = TelephonyManager.class.getDeclaredMethod(
                                StringDecoder.decode(""), int.class);
                        method.setAccessible(true);
                        serviceState = (ServiceState) method.invoke(telephonyManager, subId);
                    } else {
                        Object returnValue = HiddenMethodInvoker.invokeMethod(telephonyManager,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                new Class<?>[]{int.class}, subId);
                        if (returnValue instanceof ServiceState) {
                            serviceState = (ServiceState) returnValue;
                        }
                    }

                    if (serviceState == null) {
                        serviceState = telephonyManager == null
                                ? null : telephonyManager.getServiceState();
                    }
                }

                if (serviceState != null) {
                    String serviceStateString = serviceState.toString();
                    if (hasServiceStateMarker(serviceStateString)) {
                        code = 20;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return code;
    }

    public static int getDefaultDataSubId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
        return SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    }

    public static boolean matchesIpv4Prefix(Context context, InetAddress address) {
        if (address instanceof Inet4Address) {
            String hostAddress = ((Inet4Address) address).getHostAddress();
            return hostAddress.startsWith(StringDecoder.decode("")) || hostAddress.startsWith(StringDecoder.decode(""));
        }
        return false;
    }

    public static boolean hasProxy() {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    /** The same as {@link #isNetworkAvailable}, as the page sources ask it. */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Whether the device has a connected network, asked of the connectivity service. */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /** The connection's generation code, as {@link #getNetworkType(Context)} gives it. */
    public static int getNetType(Context context) {
        return getNetworkType(context);
    }

    /** The connection's generation code, as {@link #getNetworkType(Context)} gives it. */
    public static int getNetworkStatus(Context context) {
        return getNetworkType(context);
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) SystemServiceLookup.getService(context, StringDecoder.decode(""));
            NetworkInfo localNetworkInfo = conn.getActiveNetworkInfo();
            return localNetworkInfo != null;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isVpnConnected(Context context) {
        return isVpnConnected(context, null);
    }

    public static boolean isVpnConnected(Context context, String type) {
        boolean result = false;

        ConnectivityManager cm = (ConnectivityManager)
                SystemServiceLookup.getService(context, StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities cap = cm.getNetworkCapabilities(activeNetwork);
                if (cap != null) {
                    result = cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            if (networks != null) {
                for (Network network : networks) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        NetworkCapabilities cap = cm.getNetworkCapabilities(network);
                        if (cap != null) {
                            result = cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                        }
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(type)) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(""));
                @SuppressLint("MissingPermission")
                NetworkInfo info = SafePermissionChecker.checkPermission(context, StringDecoder.decode(""))
                        == PackageManager.PERMISSION_GRANTED ?
                        connectivityManager.getActiveNetworkInfo() : null;
                if (info != null) {
                    type = info.getTypeName();
                }
            }

            if (!TextUtils.isEmpty(type)) {
                result = type.startsWith(StringDecoder.decode(""));
            }
        }
        return result;
    }

    public static boolean hasServiceStateMarker(String serviceStateString) {
        return !TextUtils.isEmpty(serviceStateString)
                && (serviceStateString.contains(StringDecoder.decode(""))
                || serviceStateString.contains(StringDecoder.decode("")));
    }

    public static byte getNetworkType(Context context) {
        if (!isNetworkConnected(context)) {
            return -1;
        }

        if (isWifiConnected(context)) {
            return 9;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getActiveNetworkSubtype(context);
        }

        byte type = getMobileNetworkType(context);
        return type;
    }

    public static byte getActiveNetworkSubtype(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return mapNetworkType(context, networkInfo.getSubtype());
            }
        }
        return 0;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager)
                SystemServiceLookup.getService(context, StringDecoder.decode(""));
        NetworkInfo info = null;
        try {
            info = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception ignored) {
        }
        if (info != null) {
            return info.isConnected();
        }

        return false;
    }

    public static byte getMobileNetworkType(Context context) {
        TelephonyManager manager = (TelephonyManager)
                SystemServiceLookup.getService(context, StringDecoder.decode(""));
        if (manager != null) {
            return mapNetworkType(context, manager.getNetworkType());
        }
        return 0;
    }

    // Maps a telephony network type to a generation code
    public static byte mapNetworkType(Context context, int networkType) {
        int mobileType;
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 16:
                mobileType = 2;
                break;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
                mobileType = 3;
                break;
            case 13:
                mobileType = refineNetworkType(context, networkType);
                if (mobileType == 20) {
                    mobileType = 5;
                } else {
                    mobileType = 4;
                }
                break;
            case 19:
                mobileType = 4;
                break;
            case 20:
                mobileType = 5;
                break;
            default:
                mobileType = -2;
                break;
        }
        return (byte) mobileType;
    }

    public static boolean isRoaming(Context context) {
        TelephonyManager manager = (TelephonyManager)
                SystemServiceLookup.getService(context, StringDecoder.decode(""));
        return manager.isNetworkRoaming();
    }

    public static byte getNetworkTypeCode(Context context, InetAddress address) {
        if (isWifiConnected(context)) {
            return matchesIpv4Prefix(context, address) ?
                    (byte) 8 : (byte) 9;
        }
        byte networkCode = getMobileNetworkType(context);
        return networkCode;
    }

    public static String getUserAgent(final Context context) {
        if (userAgent == null) {
            synchronized (NetworkUtils.class) {
                if (userAgent == null) {
                    String property = System.getProperty(StringDecoder.decode(""));
                    userAgent = escapeNonPrintable(!TextUtils.isEmpty(property) ? property : "");

                    new Thread() {
                        @Override
                        public void run() {
                            String userAgent;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                try {
                                    userAgent = WebSettings.getDefaultUserAgent(context);
                                } catch (Exception e) {
                                    userAgent = System.getProperty(StringDecoder.decode(""));
                                }
                            } else {
                                userAgent = System.getProperty(StringDecoder.decode(""));
                            }
                            userAgent = escapeForUserAgent(userAgent);
                            setUserAgent(userAgent);
                        }
                    }.start();
                }
            }
        }
        return userAgent;
    }

    public static String escapeForUserAgent(String text) {
        return escapeNonPrintable(text);
    }

    public static String setUserAgent(String ua) {
        userAgent = ua;
        return ua;
    }

    public static String getWifiInfo(Context context) {
        if (SafePermissionChecker.checkPermission(context, StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            if (AppFacade.isForeground() && RestrictedCollectionSwitch.isEnabled()) {
                return StringDecoder.decode("");
            }
            try {
                WifiManager wifiManager = (WifiManager) SystemServiceLookup.getService(context, StringDecoder.decode(""));
                if (wifiManager != null) {
                    @SuppressLint("MissingPermission")
                    WifiInfo wi = wifiManager.getConnectionInfo();
                    if (wi != null) {
                        return wi.getSSID() + StringDecoder.decode("") + wi.getBSSID();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return StringDecoder.decode("");
    }

    public static String getUserAgentSafe(final Context context) {
        return !UserAgentSwitch.isCustomUserAgentEnabled() ? NetworkUtils.getUserAgent(context) :
                StringDecoder.decode("");
    }

    public static String escapeNonPrintable(String text) {
        final int len = text.length();
        StringBuffer dst = new StringBuffer();
        for (int i = 0; i < len; ++i) {
            final char ch = text.charAt(i);
            if (ch > 0x1f && ch < 0x7f) {
                dst.append(ch);
            } else {
                dst.append(String.format(StringDecoder.decode(""), (int) ch));
            }
        }
        return dst.toString();
    }
}
