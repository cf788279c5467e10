package app.security.root.common.detect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import app.loader.search.ObjectSink;
import app.security.root.common.common.Signatures;
import app.ads.camera.module.StringDecryptor;

public class AppContext2 {

    public final boolean checkFilesDir(Context context) {
        try {
            String filesDir = context.getFilesDir().getPath();
            for (String name : Signatures.suspiciousNames) {
                if (filesDir.contains(name)) {
                    ObjectSink.log(StringDecryptor.decrypt(""));
                    return true;
                }
            }
        } catch (Exception ignored) {}
        return false;
    }

    public final boolean checkDuplicatePackage(Context context) {
        if (context == null) {
            return false;
        }
        try {
            String appPackage = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> allApps = pm.getInstalledPackages(0);
            int count = 0;
            for (PackageInfo packageInfo : allApps) {
                if (appPackage.equals(packageInfo.packageName)) {
                    count++;
                }
            }

            if (count > 1) {
                ObjectSink.log(StringDecryptor.decrypt(""));
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public final boolean checkUid() {
        try {
            int uid = Process.myUid();
            // a non-zero Android user id means the app runs outside the primary user
            if (uid / 100000 != 0) {
                ObjectSink.log(StringDecryptor.decrypt(""));
                return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    public final boolean checkFileContents() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(StringDecryptor.decrypt("")));

            String str;
            while ((str = bufferedReader.readLine()) != null) {
                for (String key : Signatures.suspiciousNames) {
                    if (str.contains(key)) {
                        ObjectSink.log(StringDecryptor.decrypt("") + key);
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (bufferedReader != null) bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
        return false;
    }

    public final boolean checkReflection() {
        try {
            Class<?> targetClass = Class.forName(StringDecryptor.decrypt(""));
            Method method = targetClass.getMethod(StringDecryptor.decrypt(""), String.class);
            Object instance = targetClass.newInstance();
            Object result = method.invoke(instance, StringDecryptor.decrypt(""));

            String className = result.getClass().getName();
            if (!StringDecryptor.decrypt("").equals(className)) {
                ObjectSink.log(StringDecryptor.decrypt("") + className);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isSuspicious(Context context) {
        boolean isSuspicious = checkFilesDir(context) || checkDuplicatePackage(context)|| checkUid() || checkFileContents() || checkReflection();

        ObjectSink.log(StringDecryptor.decrypt("") + isSuspicious);
        return isSuspicious;
    }
}
