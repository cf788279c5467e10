/*
 * Static probes, each returning true when the process shows a sign of tampering or of an unusual
 * environment: a substituted system service object, a UID outside the primary user's range,
 * suspicious mapped files or data path, or a package name installed more than once. The methods
 * share no state and can be called in any order. Each one catches its own exceptions and then
 * returns false, so a probe that fails counts as no finding.
 */
package app.security.hooks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import app.names.SuspiciousNames;

public final class DeviceChecks {

    public static boolean isServiceManagerHooked() {
        try {
            Class<?> clazz = Class.forName("android.os.ServiceManager");
            final Method method = clazz.getMethod("getService", String.class);
            // getService is static, so the receiver passed to invoke is not used. Any failure
            // here, including a null service that makes the getClass call below throw, ends in the
            // catch and returns false.
            final Object phoneService = method.invoke(clazz.newInstance(), "phone");
            // A remote binder from the service registry is a BinderProxy; any other class name
            // returns true.
            if (!"android.os.BinderProxy".equals(phoneService.getClass().getName())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasUnexpectedUid() {
        try {
            // Example: UID 10123 divided by 100000 gives 0 and returns false, while UID 110123
            // gives 1 and returns true.
            int currentUid = android.os.Process.myUid();
            // A non-zero quotient means the app is not running as the primary user.
            if (currentUid / 100000 != 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean hasSuspiciousMaps() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/self/maps"));
            String line;
            // Each maps line is checked against every pattern by substring. The first hit returns
            // true, and the finally block still closes the reader.
            while ((line = br.readLine()) != null) {
                for (String pattern : SuspiciousNames.patterns) {
                    if (line.contains(pattern)) return true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (br != null) {
                try { br.close(); } catch (IOException e) { /* ignore */ }
            }
        }
        return false;
    }

    public static boolean hasSuspiciousFilesDir(Context context) {
        try {
            // A null context or files dir throws inside the try and returns false.
            final String filesDirPath = context.getFilesDir().getPath();
            for (String pattern : SuspiciousNames.patterns) {
                if (filesDirPath.contains(pattern)) return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean hasDuplicatePackage(Context context) {
        if (context == null) return false;
        try {
            final String packageName = context.getPackageName();
            final PackageManager pm = context.getPackageManager();
            // Flags of 0 request no extra package details, since only the package name is
            // compared.
            final List<PackageInfo> packages = pm.getInstalledPackages(0);
            int count = 0;
            for (PackageInfo pkg : packages) {
                if (packageName.equals(pkg.packageName)) count++;
            }
            // One match is the app itself, so only a second entry with the same name returns true.
            if (count > 1) return true;
        } catch (Exception e) {
            // ignore
        }
        return false;
    }
}
