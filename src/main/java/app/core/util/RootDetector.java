/*
 * Gathers device facts for the rest of the SDK: whether the device looks rooted, whether a VPN or
 * mock location is active, which storage volume to use, screen and key layout, and a few settings
 * and IDs. It also has helpers that turn strings and finished buffers into FlatBuffers offsets and
 * byte arrays, and time checks that decide when cached values are stale. checkRootAndReport joins
 * three root probes (su file paths, a which su shell call, and a package and path scan) and
 * reports each result when the SDK is initialized. Storage paths go from StorageUtils to
 * getStatFsSizes. The SDK-level flags and the launcher package cache are static state shared by
 * all callers.
 */
package app.core.util;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import app.cache.util.common.PermissionUtils;
import app.cache.util.common.SizeUnits;
import app.cache.util.common.IdServiceConnection;
import app.cache6.CacheConfig;
import app.cache6.BoolResIds;
import app.cache6.SdkInitializer;
import app.io.util.stream.IoUtils;
import ErrorCode.GlOverlayTracker.Preconditions.UsageRecord;

public class RootDetector {
    /**
     * Cache of packages that answer the HOME intent, filled lazily by isLauncherPackage and never
     * cleared.
     */
    public static final HashSet<String> launcherPackages = new HashSet<>();
    /**
     * Shared generator seeded with the wall-clock time at class load, used by randomDelayMillis.
     */
    public static Random random = new Random(System.currentTimeMillis());
    public static final boolean isSdk20Plus;
    public static final boolean isSdk19Plus;
    public static final boolean isSdk21Plus;
    public static final boolean isSdk22Plus;
    public static final boolean isSdk18Plus;
    public static final boolean isSdk17Plus;
    public static final boolean isSdk16Plus;
    public static final boolean isSdk23Plus;
    public static final boolean isSdk24Plus;

    static {
        // All SDK flags are computed once when the class loads, so branches elsewhere can read a
        // field instead of checking Build.VERSION each time.
        isSdk20Plus = Build.VERSION.SDK_INT >= 20;
        isSdk19Plus = Build.VERSION.SDK_INT >= 19;
        isSdk21Plus = Build.VERSION.SDK_INT >= 21;
        isSdk22Plus = Build.VERSION.SDK_INT >= 22;
        isSdk18Plus = Build.VERSION.SDK_INT >= 18;
        isSdk17Plus = Build.VERSION.SDK_INT >= 17;
        isSdk16Plus = Build.VERSION.SDK_INT >= 16;
        isSdk23Plus = Build.VERSION.SDK_INT >= 23;
        isSdk24Plus = Build.VERSION.SDK_INT >= 24;
    }

    /**
     * Runs which su and treats any line of output as proof that su is on the PATH; an empty output
     * gives false. Any failure while starting the process or reading, such as the which binary
     * being absent, also gives false. The reader is closed and the process destroyed on both
     * paths, so no child process outlives the call.
     */
    public static boolean hasSuCommand() {
        boolean z = false;
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (bufferedReader.readLine() != null) {
                z = true;
            }
        } catch (Throwable th) {
            IoUtils.closeQuietly(bufferedReader);
            if (process != null) {
                process.destroy();
            }
            return false;
        }
        IoUtils.closeQuietly(bufferedReader);
        if (process != null) {
            process.destroy();
        }
        return z;
    }

    /**
     * Returns {available bytes, total bytes} for the chosen external storage path, or {-1, -1}
     * when no path is found. getStatFsSizes can still return null if StatFs fails on the path.
     */
    public static long[] getStorageStats(Context context) {
        String externalStoragePath = StorageUtils.getExternalStoragePath(context);
        if (!TextUtils.isEmpty(externalStoragePath)) {
            return getStatFsSizes(externalStoragePath);
        }
        return new long[]{-1, -1};
    }

    /**
     * Copies the list into an array and creates one string offset per element; a null list gives
     * null, not an empty array.
     */
    public static int[] buildStringVector(FlatBufferBuilder flatBufferBuilder, List<String> list) {
        if (list == null) {
            return null;
        }
        String[] strArr = new String[list.size()];
        list.toArray(strArr);
        return createStringVector(flatBufferBuilder, strArr);
    }

    /**
     * Calendar field 12 is MINUTE, so a delay is only given in the first five minutes of each half
     * hour (minutes 0 to 4 and 30 to 34). Example: at minute 32, 32 % 30 = 2 passes; with
     * jitterWindow 60 the result is nextInt(60) * 1000, a value from 0 to 59000 ms. At other
     * minutes, or when the window is zero or negative, the result is 0.
     */
    public static long randomDelayMillis() {
        long jLongValue;
        int iGet = Calendar.getInstance().get(12) % 30;
        if (iGet < 0 || iGet >= 5 || (jLongValue = CacheConfig.jitterWindow.get()) <= 0) {
            return 0L;
        }
        return random.nextInt((int) jLongValue) * 1000;
    }

    @SuppressLint({"WrongConstant"})
    public static boolean isSameDay(Calendar calendar, Calendar calendar2, long j, long j2) {
        // Both calendars passed in are overwritten, so callers must not rely on their earlier
        // times. Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, compared in each calendar's
        // own time zone.
        calendar.setTimeInMillis(j);
        calendar2.setTimeInMillis(j2);
        return calendar.get(1) == calendar2.get(1) && calendar.get(2) == calendar2.get(2) && calendar.get(5) == calendar2.get(5);
    }

    public static boolean isMockLocationEnabled(Context context) {
        LocationManager locationManager;
        if (isSdk23Plus) {
            locationManager = (LocationManager) context.getSystemService("location");
            if (locationManager == null) {
                return false;
            }
            try {
                // If a provider with this name already exists the probe gives false and leaves it
                // alone. Removing one the app did not add could disturb it.
                if (locationManager.getAllProviders().contains("uvvth")) {
                    return false;
                }
                // adding a test provider only works when this app may mock locations
                locationManager.addTestProvider("uvvth", false, false, false, false, false, false, false, 0, 0);
                if (locationManager.getAllProviders().contains("uvvth")) {
                    // The test provider is removed right after the check so the probe leaves no
                    // provider behind.
                    locationManager.removeTestProvider("uvvth");
                    return true;
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }
        // Before API 23 the answer comes from the secure setting for mock locations, where any
        // non-zero value counts as enabled.
        return Settings.Secure.getInt(context.getContentResolver(), "mock_location", 0) != 0;
    }

    /**
     * Starts a connection and then reads the static oaid field at once. The result is whatever
     * that field holds when connect() returns, which may be null.
     */
    public static String getOaid(Context context) {
        new IdServiceConnection(context).connect();
        return IdServiceConnection.oaid;
    }

    public static boolean isUnknownSourcesAllowed(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "install_non_market_apps", 0) != 0;
    }

    /**
     * j is the allowed age and j2 the start time, both in milliseconds. A start time in the future
     * counts as expired, which covers a clock that was set back. Example: now 10000, j2 8000, j
     * 1000 gives an age of 2000 > 1000, so true.
     */
    public static boolean isTimeWindowExpired(long j, long j2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        return jCurrentTimeMillis < j2 || jCurrentTimeMillis - j2 > j;
    }

    public static boolean isTablet(Context context) {
        // Read from a boolean resource, so the answer follows the resource qualifiers matched by
        // the current configuration.
        return context.getResources().getBoolean(BoolResIds.o_isTablet);
    }

    /**
     * Each newline-separated section is a key, an equals sign and a semicolon-separated list. The
     * count from scanRootIndicators is returned unchanged, and any non-zero count is treated as
     * rooted by checkRootAndReport.
     */
    public static int getRootIndicatorCount(Context context) {
        // su binary paths, root manager packages, root cloaking packages and patcher packages
        return OdinCollector.scanRootIndicators(context,
                "su=/data/local/su;/data/local/bin/su;/data/local/xbin/su;/sbin/su;/system/bin/su;/system/bin/.ext/su;/system/bin/failsafe/su;/system/sd/xbin/su;/system/usr/we-need-root/su;/system/xbin/su;/su/bin/su;\npa=com.noshufou.android.su;com.noshufou.android.su.elite;eu.chainfire.supersu;com.koushikdutta.superuser;com.thirdparty.superuser;com.yellowes.su\npb=com.devadvance.rootcloak;com.devadvance.rootcloakplus;de.robv.android.xposed.installer;com.saurik.substrate;com.zachspong.temprootremovejb;com.amphoras.hidemyroot;com.amphoras.hidemyrootadfree;com.formyhm.hiderootPremium;com.formyhm.hideroot\npc=com.koushikdutta.rommanager;com.koushikdutta.rommanager.license;com.dimonvideo.luckypatcher;com.chelpus.lackypatch;com.ramdroid.appquarantine;com.ramdroid.appquarantinepro");
    }

    public static boolean isLowRam() {
        // Integer division truncates, so any totalMemory value below 2 * 1024 * 1024 = 2097152
        // gives a quotient of 0 or 1 and counts as low.
        return SizeUnits.totalMemory() / 1024 / 1024 <= 1;
    }

    public static String readHardwareName() {
        BufferedReader bufferedReader = null;
        String hardwareName = "";
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                if (line.startsWith("Hardware")) {
                    // Splits on whitespace into at most two parts. The second part is trimmed, its
                    // first character is dropped, and it is trimmed again. Example: "Hardware\t:
                    // Foo" gives ": Foo", then "Foo".
                    String[] arrSplit = line.split("\\s+", 2);
                    if (arrSplit.length >= 2) {
                        hardwareName = arrSplit[1];
                        if (!TextUtils.isEmpty(hardwareName) && hardwareName.length() > 1) {
                            hardwareName = hardwareName.trim().substring(1).trim();
                        }
                    }
                    // Only the first Hardware line is used. If none exists, or reading fails, the
                    // result stays the empty string.
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        return hardwareName;
    }

    public static String reverseGeocode(Context context, double d, double d2) {
        // The geocoder needs network access, so without INTERNET permission the method returns
        // null without trying.
        if (!hasPermission(context, "android.permission.INTERNET")) {
            return null;
        }
        try {
            List<Address> fromLocation = new Geocoder(context).getFromLocation(d, d2, 1);
            if (fromLocation == null || fromLocation.isEmpty()) {
                return null;
            }
            Address address = fromLocation.get(0);
            // Builds a colon-joined path from country down to sub-locality and skips empty parts.
            // Example: country C, admin area A, no sub-admin area, locality L and no sub-locality
            // give "C:A:L". Any geocoder exception gives null.
            StringBuilder sb = new StringBuilder(128);
            sb.append(address.getCountryName());
            String adminArea = address.getAdminArea();
            if (!TextUtils.isEmpty(adminArea)) {
                sb.append(":");
                sb.append(adminArea);
            }
            String subAdminArea = address.getSubAdminArea();
            if (!TextUtils.isEmpty(subAdminArea)) {
                sb.append(":");
                sb.append(subAdminArea);
            }
            String locality = address.getLocality();
            if (!TextUtils.isEmpty(locality)) {
                sb.append(":");
                sb.append(locality);
            }
            String subLocality = address.getSubLocality();
            if (!TextUtils.isEmpty(subLocality)) {
                sb.append(":");
                sb.append(subLocality);
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isVpnActive(Context context) {
        // Passes no interface name, so on older devices without the network-state permission the
        // interface scan is used.
        return isVpnActive(context, null);
    }

    public static String readFileViaCat(String str) {
        String[] strArr = {"cat", str};
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        Process process = null;
        try {
            process = new ProcessBuilder(strArr).start();
            inputStream = process.getInputStream();
            while (true) {
                // Reads the process output one byte at a time and casts each byte to char, so
                // output that is not single-byte text is not decoded as such. The finally block
                // still closes the stream and destroys the process after this return.
                int i = inputStream.read();
                if (i == -1) {
                    return sb.toString();
                }
                sb.append((char) i);
            }
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeStreamQuietly(inputStream);
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static boolean isSystemApp(PackageManager packageManager, String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Flags 129 is FLAG_SYSTEM (1) or FLAG_UPDATED_SYSTEM_APP (128), so updated system
            // apps count too. A package that is not installed gives false.
            return toByte((packageManager.getPackageInfo(str, 1).applicationInfo.flags & 129) != 0) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean shouldSkipWarmup() {
        // True when BatteryMonitor has no callback, or when the enableWarmup flag is set.
        return BatteryMonitor.getInstance().getCallback() == null || CacheConfig.enableWarmup.get();
    }

    public static boolean hasPermission(Context context, String str) {
        // PermissionUtils returns 0 for a granted permission, matching
        // PackageManager.PERMISSION_GRANTED.
        return PermissionUtils.checkPermission(context, str) == 0;
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getStoredDeviceId(Context context) {
        // Reads from a private preferences file named after the package plus "_dna". The result is
        // null until something has stored a device_id there.
        return context.getSharedPreferences(context.getPackageName() + "_dna", 0).getString("device_id", null);
    }

    public static byte[] toByteArray(FlatBufferBuilder flatBufferBuilder) {
        // The builder fills its buffer from the end toward the front, so the used bytes run from
        // position() for offset() bytes. Only those bytes are copied, not the whole backing array.
        ByteBuffer byteBufferDataBuffer = flatBufferBuilder.dataBuffer();
        byte[] bArrArray = byteBufferDataBuffer.array();
        int iPosition = byteBufferDataBuffer.position();
        int iOffset = flatBufferBuilder.offset();
        byte[] bArr = new byte[iOffset];
        System.arraycopy(bArrArray, iPosition, bArr, 0, iOffset);
        return bArr;
    }

    public static boolean checkRootAndReport(Context context) {
        if (!SdkInitializer.isInitialized()) {
            // Before the SDK is initialized nothing is reported, and the || short-circuits, so
            // later probes are skipped once one finds root.
            return hasSuBinary() || hasSuCommand() || getRootIndicatorCount(context) != 0;
        }
        // Once initialized, all three probes always run so each can report its own 1 or 0,
        // followed by a combined is_root flag.
        boolean zHasSuBinary = hasSuBinary();
        if (zHasSuBinary) {
            RootCheckEventReporter.report("is_root", "root_method2", "1");
        } else {
            RootCheckEventReporter.report("is_root", "root_method2", "0");
        }
        boolean zHasSuCommand = hasSuCommand();
        if (zHasSuCommand) {
            RootCheckEventReporter.report("is_root", "root_method3", "1");
        } else {
            RootCheckEventReporter.report("is_root", "root_method3", "0");
        }
        int rootIndicatorCount = getRootIndicatorCount(context);
        if (rootIndicatorCount != 0) {
            RootCheckEventReporter.report("is_root", "root_flags", "1");
        } else {
            RootCheckEventReporter.report("is_root", "root_flags", "0");
        }
        boolean z = zHasSuBinary || zHasSuCommand || rootIndicatorCount != 0;
        if (z) {
            RootCheckEventReporter.reportFlag("is_root", "1");
        } else {
            RootCheckEventReporter.reportFlag("is_root", "0");
        }
        return z;
    }

    public static boolean isCacheExpired(long j, int i) {
        long longValue;
        // Without a callback, a fixed 604800 is used. This is the number of seconds in seven
        // days, matching the difference in seconds it is compared to.
        if (BatteryMonitor.getInstance().getCallback() != null) {
            // These record types use shortTtl and all others use longTtl; both are compared to a
            // difference in seconds.
            switch (i) {
                case 6:
                case 7:
                case 8:
                case 9:
                case 20:
                case 21:
                case 25:
                    longValue = CacheConfig.shortTtl.get();
                    break;
                default:
                    longValue = CacheConfig.longTtl.get();
                    break;
            }
        } else {
            longValue = 604800L;
        }
        long jCurrentTimeSeconds = currentTimeSeconds();
        // j is a timestamp in seconds. A timestamp ahead of the current time also counts as
        // expired. Example: j = now - 700000 with the fixed TTL gives 700000 > 604800, so true.
        return jCurrentTimeSeconds < j || jCurrentTimeSeconds - j > longValue;
    }

    public static boolean hasNfc(Context context) {
        NfcManager nfcManager = (NfcManager) context.getSystemService("nfc");
        // NFC counts as present only when the service exists and has a default adapter.
        return (nfcManager == null || nfcManager.getDefaultAdapter() == null) ? false : true;
    }

    /**
     * Checks that a record's arrays have matching shapes and that their values are in range, and
     * logs the first problem found with a tag built from str. The long array must have an even
     * length equal to twice the int array's length. Every int must be between -1 and 9, and every
     * long must be positive. Example: 4 longs and 2 ints pass the shape checks, while 3 longs fail
     * at once as odd.
     */
    public static boolean isMalformed(BatteryMonitor batteryMonitor, UsageRecord usageRecord, String str) {
        int length = usageRecord.getLongValues().length;
        int[] intValues = usageRecord.getIntValues();
        int length2 = intValues.length;
        if (length % 2 != 0) {
            Logger.report(batteryMonitor, str + "_a_u_l_e_" + length);
            return true;
        }
        if (length / 2 != length2) {
            Logger.report(batteryMonitor, str + "_a_u_l_n_m_n_l_" + length + "_" + length2);
            return true;
        }
        for (int i : intValues) {
            if (i < -1 || i > 9) {
                Logger.report(batteryMonitor, str + "_n_t_i_e_" + i);
                return true;
            }
        }
        for (long j : usageRecord.getLongValues()) {
            if (j <= 0) {
                Logger.report(batteryMonitor, str + "_t_e_" + j);
                return true;
            }
        }
        return false;
    }

    public static boolean isLauncherPackage(Context context, String str) {
        // The HOME query runs only while the cache is empty. If no launcher resolves, the query is
        // repeated on the next call and false is returned.
        if (launcherPackages.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            List<ResolveInfo> listQueryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            if (listQueryIntentActivities != null) {
                for (ResolveInfo resolveInfo : listQueryIntentActivities) {
                    launcherPackages.add(resolveInfo.activityInfo.packageName);
                }
            }
            if (launcherPackages.isEmpty()) {
                return false;
            }
        }
        return launcherPackages.contains(str);
    }

    @Nullable
    public static long[] getStatFsSizes(String str) {
        try {
            StatFs statFs = new StatFs(str);
            // Before API 18 the int-returning StatFs methods are used. Both products are computed
            // in long because blockSizeLong is long.
            long blockSizeLong = isSdk18Plus ? statFs.getBlockSizeLong() : statFs.getBlockSize();
            // The array is {available bytes, total bytes}. Any exception, such as a path that does
            // not exist, gives null.
            return new long[]{(isSdk18Plus ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks()) * blockSizeLong, blockSizeLong * (isSdk18Plus ? statFs.getBlockCountLong() : statFs.getBlockCount())};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives offset 0 for a null string or when the builder throws, so callers get a placeholder
     * instead of an exception.
     */
    public static int createStringOrZero(FlatBufferBuilder flatBufferBuilder, String str) {
        if (str == null) {
            return 0;
        }
        try {
            return flatBufferBuilder.createString(str);
        } catch (Throwable th) {
            return 0;
        }
    }

    public static boolean hasSuBinary() {
        String[] strArr = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        // The loop bound of 10 equals the array length. The first path that exists returns true
        // without checking the rest.
        for (int i = 0; i < 10; i++) {
            if (new File(strArr[i]).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNoSoftKeys(Context context) {
        boolean z = true;
        // From API 17 the real display size is compared with the usable area. Example: a real
        // height of 1920 against a usable height of 1794 leaves a gap, so z stays true and the
        // method returns false. Equal sizes in both directions give true.
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager == null) {
                return true;
            }
            Display defaultDisplay = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getRealMetrics(displayMetrics);
            int i = displayMetrics.heightPixels;
            int i2 = displayMetrics.widthPixels;
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics2);
            int i3 = displayMetrics2.heightPixels;
            if (i2 - displayMetrics2.widthPixels <= 0 && i - i3 <= 0) {
                z = false;
            }
        } else {
            // Before API 17 there is no real-size API, so a hardware back key (keycode 4) or a
            // permanent menu key makes the method return true.
            boolean zHasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            if (KeyCharacterMap.deviceHasKey(4) || zHasPermanentMenuKey) {
                z = false;
            }
        }
        return !z;
    }

    public static boolean isVpnActive(Context context, final String str) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            return false;
        }

        boolean hasNetworkStatePermission = hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        // With API 23 or higher and the permission, only the active network's transports are
        // checked.
        if (android.os.Build.VERSION.SDK_INT >= 23 && hasNetworkStatePermission) {
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }

        // On API 21 and 22 every connected network is checked, and the loop stops at the first one
        // with a VPN transport. An exception partway through keeps whatever was found so far.
        if (android.os.Build.VERSION.SDK_INT >= 21 && hasNetworkStatePermission) {
            Network[] networks = cm.getAllNetworks();
            if (networks == null) {
                return false;
            }
            boolean vpnFound = false;
            try {
                for (Network net : networks) {
                    NetworkInfo info = cm.getNetworkInfo(net);
                    if (info == null || !info.isConnected()) {
                        continue;
                    }
                    NetworkCapabilities caps = cm.getNetworkCapabilities(net);
                    vpnFound |= caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    if (vpnFound) {
                        break;
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            return vpnFound;
        }

        // Without the permission, or below API 21, a given interface name decides the answer by
        // its tun prefix, and no scan is done.
        if (!TextUtils.isEmpty(str)) {
            return str.startsWith("tun");
        }

        boolean vpnInterfaceFound = false;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                // only the first interface that is up is checked
                if (iface.isUp()) {
                    vpnInterfaceFound = iface.getName().startsWith("tun");
                    break;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return vpnInterfaceFound;
    }

    public static int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    /**
     * permission is an app-op name for checkOpNoThrow, and 0 is AppOpsManager.MODE_ALLOWED. Below
     * API 19, a missing service or an exception all give false.
     */
    public static boolean hasAppOpPermission(Context context, String permission) {
        boolean hasPermission = false;
        if (isSdk19Plus) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                return false;
            }
            try {
                if (appOpsManager.checkOpNoThrow(permission, android.os.Process.myUid(), context.getPackageName()) == 0) {
                    hasPermission = true;
                }
            } catch (Exception e) {
                // Ignore
            }
        }
        return hasPermission;
    }

    public static String toMacString(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr) {
            if (sb.length() > 0) {
                sb.append(":");
            }
            // %02X on a Byte prints negative values as their unsigned form, so each byte becomes
            // two uppercase hex digits. Example: {0x0A, 0xFF} gives "0A:FF", and an empty array
            // gives "".
            sb.append(String.format("%02X", Byte.valueOf(b)));
        }
        return sb.toString();
    }

    /**
     * Keeps array positions: a null or failing element becomes offset 0 at its own index, so the
     * result's length always matches the input.
     */
    public static int[] createStringVector(FlatBufferBuilder flatBufferBuilder, String[] strArr) {
        if (strArr == null) {
            return null;
        }
        int[] iArr = new int[strArr.length];
        for (int i = 0; i < iArr.length; i++) {
            iArr[i] = createStringOrZero(flatBufferBuilder, strArr[i]);
        }
        return iArr;
    }

    public static byte toByte(boolean z) {
        return z ? (byte) 1 : (byte) 0;
    }

    /**
     * One mounted storage path found by getVolumes. removable is 1 for removable and 0 otherwise.
     */
    public static class VolumeInfo {
        public String path;
        public int removable;

        public VolumeInfo(String path, int i) {
            this.path = path;
            this.removable = i;
        }
    }

    public static class StorageUtils {
        /**
         * The cast applies to the block count before multiplying, so the product is computed in
         * long. Failure gives 0, which getExternalStoragePath treats as unusable.
         */
        public static long getTotalBytes(String path) {
            long size;
            try {
                StatFs statFs = new StatFs(path);
                size = (long) statFs.getBlockCount() * statFs.getBlockSize();
            } catch (Exception e) {
                return 0;
            }
            return size;
        }

        public static List<VolumeInfo> getVolumes(Context context) {
            StorageManager storageManager = (StorageManager) context.getSystemService("storage");
            if (storageManager == null) {
                return null;
            }
            try {
                // These StorageManager methods are found by reflection. If one is missing,
                // getMethod throws and the catch returns null, so callers fall back to environment
                // variables.
                Method volumeListMethod = storageManager.getClass().getMethod("getVolumeList");
                if (!volumeListMethod.isAccessible()) {
                    volumeListMethod.setAccessible(true);
                }
                Method volumePathsMethod = storageManager.getClass().getMethod("getVolumePaths");
                if (volumePathsMethod == null) {
                    return null;
                }
                if (!volumePathsMethod.isAccessible()) {
                    volumePathsMethod.setAccessible(true);
                }
                String[] volumePathsArray = (String[]) volumePathsMethod.invoke(storageManager);
                if (volumePathsArray == null || volumePathsArray.length == 0) {
                    return null;
                }
                Method volumeStateMethod = storageManager.getClass().getMethod("getVolumeState", String.class);
                if (volumeStateMethod == null) {
                    return null;
                }
                volumeStateMethod.setAccessible(true);
                String externalStoragePath = null;
                String state = Environment.getExternalStorageState();
                // The primary external path is only known when that storage is mounted. It is used
                // below as the non-removable reference on older APIs.
                if (TextUtils.equals("mounted", state)) {
                    File externalStorageDir = Environment.getExternalStorageDirectory();
                    if (externalStorageDir != null) {
                        externalStoragePath = externalStorageDir.getAbsolutePath();
                    }
                }
                List<VolumeInfo> volumeInfoList = new ArrayList<>();
                for (String path : volumePathsArray) {
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            if ("mounted".equals((String) volumeStateMethod.invoke(storageManager, path))) {
                                // From API 21 the platform says whether each path is removable.
                                // Before that, any path other than the primary external storage
                                // counts as removable.
                                int removable = Build.VERSION.SDK_INT >= 21 ? Environment.isExternalStorageRemovable(new File(path)) ? 1 : 0 : !TextUtils.equals(path, externalStoragePath) ? 1 : 0;
                                volumeInfoList.add(new VolumeInfo(path, removable));
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
                return volumeInfoList;
            } catch (Exception e2) {
                return null;
            }
        }

        public static String getExternalStoragePath(Context context) {
            String storagePath = null;
            String secondaryStorage = null;
            List<VolumeInfo> volumes = getVolumes(context);
            if (volumes == null || volumes.isEmpty()) {
                // Fallback when reflection gives nothing: EXTERNAL_STORAGE is taken if it is an
                // existing directory.
                String externalStorage = System.getenv("EXTERNAL_STORAGE");
                if (externalStorage != null && isExistingDirectory(externalStorage)) {
                    storagePath = externalStorage;
                }
                String secondaryStorages = System.getenv("SECONDARY_STORAGE");
                if (!TextUtils.isEmpty(secondaryStorages)) {
                    String[] storages = secondaryStorages.split(":");
                    if (storages.length > 0) {
                        secondaryStorage = storages[0];
                        if (isExistingDirectory(secondaryStorage)) {
                            // The first SECONDARY_STORAGE entry replaces it only if it exists,
                            // reports a non-zero size and is not the same path.
                            if (getTotalBytes(secondaryStorage) > 0 && !TextUtils.equals(externalStorage, secondaryStorage)) {
                                storagePath = secondaryStorage;
                            }
                        }
                    }
                }
                // If neither variable gave a path, the primary external storage directory is used,
                // but only while it is mounted; otherwise null is returned.
                if (TextUtils.isEmpty(storagePath) && TextUtils.equals("mounted", Environment.getExternalStorageState())) {
                    storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    return storagePath;
                }
                return storagePath;
            }
            // the last removable volume wins, otherwise the first one
            for (VolumeInfo volume : volumes) {
                if (storagePath == null) {
                    storagePath = volume.path;
                }
                if (volume.removable == 1) {
                    storagePath = volume.path;
                }
            }
            return storagePath;
        }

        /**
         * True only for a path that exists and is a directory, not a file.
         */
        public static boolean isExistingDirectory(String path) {
            File dir = new File(path);
            return dir.exists() && dir.isDirectory();
        }
    }

    /**
     * Mutable holder for a start and end value; its methods only read and write these two fields.
     */
    public static class TimeWindow {
        public long end;
        public long start;

        public TimeWindow(long start, long end) {
            this.start = start;
            this.end = end;
        }

        public long getStart() {
            return this.start;
        }

        public long getEnd() {
            return this.end;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public TimeWindow() {
        }
    }
}
