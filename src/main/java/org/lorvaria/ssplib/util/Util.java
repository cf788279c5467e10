package org.lorvaria.ssplib.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Collections;

import org.lorvaria.ssplib.net.ParamHelper;

import app.ads.camera.module.StringDecryptor;

import app.network.connectivity.NetworkUtils;
import app.cache.util.AppFacade;

public class Util {
    public static int widthPixels;
    public static int heightPixels;
    public static NumberFormat mSizeFormat;
    public static String ANDROID_ID;

    static {
        mSizeFormat = NumberFormat.getInstance();
        mSizeFormat.setMaximumFractionDigits(1);
    }

    static {
        ANDROID_ID = "";
    }

    public static int dip2px(Context context, float dpValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dpValue * displayMetrics.density + 0.5f);
    }

    public static String getAndroidId(Context context) {
        if (TextUtils.isEmpty(ANDROID_ID)) {
            ANDROID_ID = Settings.System.getString(context.getContentResolver(),
                    StringDecryptor.decrypt(""));
        }
        return ANDROID_ID;
    }

    public static int getConfigurationOrientation(Context context) {
        int i = 1;
        if (context.getResources().getConfiguration().orientation != 2) {
            i = 0;
        }
        return i;
    }

    public static void getDisplayMetrics(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
            widthPixels = windowManager.getDefaultDisplay().getWidth();
            heightPixels = windowManager.getDefaultDisplay().getHeight();
        }
    }

    public static String getDownloadProgressT(long size) {
        if (size == 0) {
            return StringDecryptor.decrypt("");
        }
        if (size < 1024) {
            return size + StringDecryptor.decrypt("");
        }
        if (size < 1024L * 1024) {
            return mSizeFormat.format(size / 1024f) + StringDecryptor.decrypt("");
        }
        if (size < 1024L * 1024 * 1024) {
            return mSizeFormat.format(size / 1024f / 1024) + StringDecryptor.decrypt("");
        }
        return mSizeFormat.format(size / 1024f / 1024 / 1024) + StringDecryptor.decrypt("");
    }


    /**
     * 获取md5加密的imei
     *
     * @param context 上下文
     * @return md5加密的imei
     */
    public static String getIMEIForMD5(Context context) {
        String imei = ParamHelper.getImei(context);
        if (!TextUtils.isEmpty(imei)) {
            return md5(imei);
        }
        return "";
    }

    public static String getIp() {
        try {
            Application appContext = AppFacade.getApplication();
            WifiManager wifiMgr = (WifiManager) appContext.getSystemService(StringDecryptor.decrypt(""));
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            return (ip & 0xFF) + StringDecryptor.decrypt("") +
                    ((ip >> 8) & 0xFF) + StringDecryptor.decrypt("") +
                    ((ip >> 16) & 0xFF) + StringDecryptor.decrypt("") +
                    (ip >> 24 & 0xFF);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacFromHardware() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format(StringDecryptor.decrypt(""), b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return StringDecryptor.decrypt("");
    }

    /**
     * 从硬件方法获得的Mac地址进行md5加密
     */
    public static String getMacFromHardwareForMD5() {
        String macAddress = getMacFromHardware();
        macAddress = macAddress.replace(StringDecryptor.decrypt(""), "");
        macAddress = md5(macAddress);
        return macAddress;
    }

    public static String getMimeType(String str) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    public static String getNetType() {
        byte connectedType = NetworkUtils.getNetworkType(AppFacade.getContext());
        String res = null;
        switch (connectedType) {
            case -2:
                res = "VC0=";
                break;
            case 2:
                res = "Uy0=";
                break;
            case 3:
                res = "Ui0=";
                break;
            case 4:
                res = "VS0=";
                break;
            case 8:
            case 9:
                res = "NiN/HA==";
                break;
            default:
                res = "NCRyGyI2JA==";
        }
        return StringDecryptor.decrypt(res);
    }

    /**
     * 根据文件路径获取packagename
     */
    public static String getPackageNameFromFilePath(Context context, String apkPath) {

        if (TextUtils.isEmpty(apkPath)) {
            return "";
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                return info.packageName;
            }
        } catch (Exception e) {
            // ignore it
        }

        return "";
    }

    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance(StringDecryptor.decrypt(""));
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = StringDecryptor.decrypt("") + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
