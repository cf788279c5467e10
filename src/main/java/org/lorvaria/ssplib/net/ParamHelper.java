package org.lorvaria.ssplib.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.content.ContextCompat;

import com.getkeepsafe.relinker.ApkLibraryInstaller;
import com.getkeepsafe.relinker.ReLinker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import app.cache.util.common.SimInfoHelper;
import app.cache.util.common.LegacyIdHelper;
import app.cache.util.common.SecureSettings;
import app.cache.util.common.TimeZoneOffset;
import app.cache.util.common.PackageInfoUtils;
import app.cache.util.AppFacade;
import app.cache.util.common.IdServiceConnection;
import app.network.connectivity.NetworkUtils;
import app.report.analytics.Reporter;

/**
 * 记录侦查通过http 请求给侦查后台的参数.
 *
 */
public class ParamHelper {
    public static final String TAG = null;

    public static final String TYPE_OS_ANDROID = StringDecryptor.decrypt(
            "");
    public static final String LIBRARY_NAME = StringDecryptor.decrypt(
            "");

    public static final boolean DEBUG = false;

    public static boolean isLibraryLoaded;

    static {
        final Context context = AppFacade.getContext();
        final ReLinker.LoadListener loadListener = new ReLinker.LoadListener() {
            @Override
            public void success() {
                ParamHelper.isLibraryLoaded = true;
                final Reporter.ReporterProxy reporterProxy = Reporter.getReporter();
                if (reporterProxy != null) {
                    Bundle bundleData = new Bundle();
                    bundleData.putString(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    String[] infos = ParamHelper.getLibraryLoadInfo();
                    bundleData.putString(StringDecryptor.decrypt(""), infos[0]);
                    bundleData.putString(StringDecryptor.decrypt(""), infos[1]);
                    reporterProxy.log(67244405, bundleData);
                }
            }

            @Override
            public void failure(final Throwable cause) {
                ParamHelper.isLibraryLoaded = false;

                final Reporter.ReporterProxy reporterProxy = Reporter.getReporter();
                if (reporterProxy != null) {
                    Bundle bundleData = new Bundle();
                    bundleData.putString(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    if (cause != null) {
                        String causeInfo = cause.toString();
                        bundleData.putString(StringDecryptor.decrypt(""), causeInfo);
                    }

                    String[] infos = ParamHelper.getLibraryLoadInfo();
                    bundleData.putString(StringDecryptor.decrypt(""), infos[0]);
                    bundleData.putString(StringDecryptor.decrypt(""), infos[1]);

                    reporterProxy.log(67244405, bundleData);
                }
            }
        };
        try {
            ReLinker.loadLibrary(context, LIBRARY_NAME, loadListener);
        } catch (IllegalArgumentException refused) {
            // ReLinker refuses an empty library name at once instead of telling the listener
            loadListener.failure(refused);
        }
    }

    public static String permParamsJOStr = null;

    public static String bootId = null;

    @Size(2)
    public static String[] getLibraryLoadInfo() {
        try {
            ApkLibraryInstaller installer = new ApkLibraryInstaller();

            Method sourceDirMethod = ApkLibraryInstaller.class.getDeclaredMethod(
                    StringDecryptor.decrypt(""),
                    Context.class);
            sourceDirMethod.setAccessible(true);
            Object sourceDir = sourceDirMethod.invoke(installer, AppFacade.getAppContext());
            String sourceDirInfo = sourceDir instanceof String[]
                    ? Arrays.toString((String[]) sourceDir) : null;

            final ClassLoader classLoader = ReLinker.class.getClassLoader();
            final Class<?> mapperClass = classLoader.loadClass(
                    StringDecryptor.decrypt(
                            ""));

            final Constructor<?> mapperConstructor = mapperClass.getDeclaredConstructor();
            mapperConstructor.setAccessible(true);
            Object customSource = mapperConstructor.newInstance();
            Method abiName = mapperClass.getMethod(
                    StringDecryptor.decrypt(""),
                    String.class);
            String mapping = (String) abiName.invoke(customSource, ParamHelper.LIBRARY_NAME);

            Method libLocDirMethod = ApkLibraryInstaller.class.getDeclaredMethod(
                    StringDecryptor.decrypt(
                            ""),
                    Context.class, String.class);
            libLocDirMethod.setAccessible(true);
            Object libLocDir = libLocDirMethod.invoke(
                    installer, AppFacade.getAppContext(), mapping);

            return new String[]{
                    libLocDir instanceof String[] ? Arrays.toString((String[]) libLocDir) : null,
                    sourceDirInfo};
        } catch (Exception ignored) {
            return new String[2];
        }
    }

    /**
     * 生产一些在应用生命周期内不变化的http 请求参数
     */
    public static synchronized String genPermParams(Context context) {
        if (!TextUtils.isEmpty(permParamsJOStr))
            return permParamsJOStr;
        if (context == null)
            return "";
        JSONObject requestObjParam = new JSONObject();
        try {
            requestObjParam.putOpt(StringDecryptor.decrypt(""), SecureSettings.getAndroidId(context));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), AppFacade.getVersionName());
            requestObjParam.putOpt(StringDecryptor.decrypt(""),
                    IdServiceConnection.isAndroid ? TYPE_OS_ANDROID : StringDecryptor.decrypt(""));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), AppFacade.getDeviceId());
            requestObjParam.putOpt(StringDecryptor.decrypt(""), TYPE_OS_ANDROID);
            requestObjParam.putOpt(StringDecryptor.decrypt(""), AppFacade.getChannelId());
            requestObjParam.putOpt(StringDecryptor.decrypt(""), AppFacade.getOsName());
            requestObjParam.putOpt(StringDecryptor.decrypt(""), AppFacade.getProcessName());
            requestObjParam.putOpt(StringDecryptor.decrypt(""), Build.VERSION.SDK_INT);
            requestObjParam.putOpt(StringDecryptor.decrypt(""), String.valueOf(41));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getInstallSource(context));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getModel());
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getManufacturer());
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getScreenWidth(context));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getScreenHeight(context));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getScreenDpi(context));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getOS());
            requestObjParam.putOpt(StringDecryptor.decrypt(""), SimInfoHelper.getCarrier(context));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), LegacyIdHelper.getCountryCode(context));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getLocale());
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getInstallTime(context));
            requestObjParam.putOpt(StringDecryptor.decrypt(""), getUpdateTime(context));

        } catch (JSONException e) {
        }
        permParamsJOStr = requestObjParam.toString();
        return permParamsJOStr;
    }

    public static boolean isCOPPA() {
        return false;
    }

    public static boolean isLibraryLoaded() {
        return isLibraryLoaded;
    }

    /**
     * 侦查http 请求分配的id
     */
    public static String getAdvertisingId() {
        return IdServiceConnection.advertisingId;
    }

    /**
     * 侦查分配的渠道id
     */
    public static String getChannelID() {
        return AppFacade.getChannelId();
    }

    /**
     * App SDK 版本
     *
     * @return String
     */
    public static String getSdkLevel(@NonNull Context ctx) {
        return String.valueOf(AppFacade.getSdkInt());
    }

    /**
     * App 版本
     *
     * @return String
     */
    public static String getVersionCode(@NonNull Context ctx) {
        return String.valueOf(PackageInfoUtils.getVersionCode(ctx));
    }

    public static String getVersionCode(@NonNull Context ctx, String pkgName) {
        PackageInfo info = PackageInfoUtils.getPackageInfo(ctx, pkgName);
        return info != null ? String.valueOf(info.versionCode) : null;
    }

    public static String getContentType() {
        return StringDecryptor.decrypt("");
    }

    public static String getModuleName() {
        return StringDecryptor.decrypt("");
    }

    public static String getCountryCode(@NonNull Context ctx) {
        return LegacyIdHelper.getCountryCode(ctx);
    }

    /**
     * Maps the current network type to a status code.
     *
     * @param ctx app context
     */
    public static String getNetStatus(@NonNull Context ctx) {
        String ret = null;
        final int netType = NetworkUtils.getNetType(ctx);
        switch (netType) {
            case 2:
                ret = TYPE_OS_ANDROID;
                break;
            case 3:
                ret = StringDecryptor.decrypt("");
                break;
            case 4:
                ret = StringDecryptor.decrypt("");
                break;
            case 5:
                ret = StringDecryptor.decrypt("");
                break;
            case 9:
                ret = StringDecryptor.decrypt("");
                break;
            default:
                ret = StringDecryptor.decrypt("");
                break;
        }
        return ret;
    }

    public static String getOS() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return The local time zone offset in minutes.
     */
    public static String getLocalZone() {
        return "" + TimeZoneOffset.getOffset(TimeUnit.MINUTES);
    }

    public static String getLocalTime() {
        return new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.US)
                .format(new Date());
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getCarrier(@NonNull Context ctx) {
        return SimInfoHelper.getCarrier(ctx);
    }

    public static String getScreenDpi(@NonNull Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return String.valueOf(dm.densityDpi);
    }

    public static String getScreenHeight(@NonNull Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return String.valueOf(dm.heightPixels);
    }

    public static String getScreenWidth(@NonNull Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return String.valueOf(dm.widthPixels);
    }

    public static String getPackageName(@NonNull Context ctx) {
        return ctx.getPackageName();
    }

    /**
     * @return Package installation source, example: com.android.vending
     */
    public static String getInstallSource(@NonNull Context ctx) {
        String installerPkgName = "";
        try {
            installerPkgName = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
        } catch (Exception ignore) {
        }
        return installerPkgName;
    }

    /**
     * @return Package installation time
     */
    public static String getInstallTime(@NonNull Context ctx) {
        return String.valueOf(PackageInfoUtils.getPackageTime(ctx, ctx.getPackageName()));
    }

    /**
     * @return Package update time
     */
    public static String getUpdateTime(@NonNull Context ctx) {
        return String.valueOf(PackageInfoUtils.getPackageTime(ctx, ctx.getPackageName()));
    }

    /**
     * @return A random session id
     */
    public static String genSessionId() {
        return UUID.randomUUID() + "";
    }

    public static String getBoot() {
        if (ParamHelper.bootId != null) {
            return ParamHelper.bootId;
        }

        String curUptime = "";
        File uptime = new File(StringDecryptor.decrypt(""));
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(uptime));
            String text;
            while ((text = reader.readLine()) != null) {
                curUptime += text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        bootId = curUptime;
        return ParamHelper.bootId;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(@NonNull Context ctx) {
        String imei = null;
        //非默认IMEI标识
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(ctx, StringDecryptor.decrypt(""))) {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(StringDecryptor.decrypt(""));
            if (telephonyManager != null) {
                try {
                    imei = telephonyManager.getDeviceId();// getDeviceId may throw, so it is guarded.
                } catch (Exception ignore) {
                }
            }
        }
        return (imei == null ? "" : imei);
    }

    public static native String getUpdate();
}
