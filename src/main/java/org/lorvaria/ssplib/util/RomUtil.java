package org.lorvaria.ssplib.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.ads.camera.module.StringDecryptor;

public class RomUtil {
    public static final String EMUI = StringDecryptor.decrypt("");
    public static final String MIUI = StringDecryptor.decrypt("");
    public static final String VIVO = StringDecryptor.decrypt("");
    public static final String OPPO = StringDecryptor.decrypt("");

    public static final String SAMSUNG = StringDecryptor.decrypt("");

    public static final String SMARTISAN = StringDecryptor.decrypt("");
    public static final String QIONEE = StringDecryptor.decrypt("");
    public static final String LENOVO = StringDecryptor.decrypt("");
    public static final String ZTE = StringDecryptor.decrypt("");
    public static final String NUBIA = StringDecryptor.decrypt("");

    public static final String FLYME = StringDecryptor.decrypt("");

    /**
     * Market Package Name.
     */
    public static final String HUAWEI_APPMARKET =
            StringDecryptor.decrypt("");

    public static final String XIAOMI_MARKET =
            StringDecryptor.decrypt("");

    public static final String VIVO_MARKET =
            StringDecryptor.decrypt("");

    public static final String OPPO_MARKET =
            StringDecryptor.decrypt("");
    public static final String SMARTISANOS_APPSTORE =
            StringDecryptor.decrypt("");

    public static final String GIONEE_MARKET =
            StringDecryptor.decrypt("");

    public static final String LENOVO_APPSTORE =
            StringDecryptor.decrypt("");

    public static final String SAMSUNGAPPS_MARKET =
            StringDecryptor.decrypt("");

    public static final String SAMSUNG_MARKET_MAIN =
            StringDecryptor.decrypt("");

    public static final String ZTE_MARKET =
            StringDecryptor.decrypt("");
    public static final String NUBIA_MARKET =
            StringDecryptor.decrypt("");

    public static final String MEIZU_STORE =
            StringDecryptor.decrypt("");

    public static String currentRomName;
    public static String marketPackageName;
    public static String osVersionName;

    public static String getManufacturer() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer == null) {
            return "";
        }

        return manufacturer.trim();
    }

    public static boolean checkRom(String romName) {
        if (currentRomName == null) {
            getRomAndMarket();
        }
        return currentRomName.equals(romName);
    }

    public static boolean isEmui() {
        return checkRom(EMUI);
    }

    public static boolean isMiui() {
        return checkRom(MIUI);
    }

    public static boolean isSamsung() {
        return checkRom(SAMSUNG);
    }

    public static boolean isVivo() {
        return checkRom(VIVO);
    }

    public static String getOsVersionName() {
        if (osVersionName == null) {
            getRomAndMarket();
        }
        return osVersionName;
    }

    /**
     * Get currentRomName.
     *
     * @return String
     */
    public static String getRomName() {
        if (currentRomName == null) {
            getRomAndMarket();
        }
        return currentRomName;
    }

    public static String getMarketPackageName() {
        if (marketPackageName == null) {
            getRomAndMarket();
        }
        return marketPackageName;
    }

    /**
     * get current rom and market package name.
     */
    public static void getRomAndMarket() {
        String prop;

        prop = getProp(StringDecryptor.decrypt(""));
        osVersionName = prop;
        if (!TextUtils.isEmpty(osVersionName)) {
            currentRomName = EMUI;
            marketPackageName = HUAWEI_APPMARKET;
        } else if (!TextUtils.isEmpty(prop =
                getProp(StringDecryptor.decrypt("")))) {
            osVersionName = prop;
            currentRomName = MIUI;
            marketPackageName = XIAOMI_MARKET;
        } else if (!TextUtils.isEmpty(prop =
                getProp(StringDecryptor.decrypt("")))) {
            osVersionName = prop;
            currentRomName = OPPO;
            marketPackageName = OPPO_MARKET;
        } else if (!TextUtils.isEmpty(prop =
                getProp(StringDecryptor.decrypt("")))) {
            osVersionName = prop;
            currentRomName = VIVO;
            marketPackageName = VIVO_MARKET;
        } else if (!TextUtils.isEmpty(
                prop = getProp(StringDecryptor.decrypt("")))) {
            currentRomName = SMARTISAN;
            osVersionName = prop;
            marketPackageName = SMARTISANOS_APPSTORE;
        } else if (!TextUtils.isEmpty(
                prop = getProp(StringDecryptor.decrypt("")))) {
            osVersionName = prop;
            currentRomName = QIONEE;
            marketPackageName = GIONEE_MARKET;
        } else if (!TextUtils.isEmpty(
                prop = getProp(StringDecryptor.decrypt("")))) {
            currentRomName = LENOVO;
            osVersionName = prop;
            marketPackageName = LENOVO_APPSTORE;
        } else {
            // keeps the result of the last property lookup
            osVersionName = prop;
            final String deviceManufacturer = getManufacturer().toUpperCase();
            if (deviceManufacturer.contains(SAMSUNG)) {
                currentRomName = SAMSUNG;
                marketPackageName = SAMSUNGAPPS_MARKET;
            } else if (deviceManufacturer.contains(ZTE)) {
                currentRomName = ZTE;
                marketPackageName = ZTE_MARKET;
            } else if (deviceManufacturer.contains(NUBIA)) {
                currentRomName = NUBIA;
                marketPackageName = NUBIA_MARKET;
            } else if (Build.DISPLAY.toUpperCase().contains(FLYME)) {
                currentRomName = FLYME;
                osVersionName = Build.DISPLAY;
                marketPackageName = MEIZU_STORE;
            } else {
                currentRomName = Build.MANUFACTURER.toUpperCase();
                osVersionName = StringDecryptor.decrypt("");
                marketPackageName = StringDecryptor.decrypt("");
            }
        }
    }

    public static String getProp(String name) {
        try {
            final Runtime runtime = Runtime.getRuntime();
            String command = StringDecryptor.decrypt("") + name;

            final Process process = runtime.exec(command);

            InputStream inputStream = process.getInputStream();
            try (BufferedReader reader =
                         new BufferedReader(new InputStreamReader(inputStream), 1024)) {
                String line = reader.readLine();
                reader.close();
                return line;
            }
        } catch (Exception ex) {
        }
        return null;
    }
}
