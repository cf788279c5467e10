package app.crash.handler.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.common.SecureSettings;
import app.cache8.CrashHandler;
import app.cache8.CrashPrefs;
import app.crash.handler.CrashInfo;
import app.crash.handler.CrashInfo.LogSink;
import app.crash.handler.ReportingCrashListener;
import app.crash.handler.ReportInfoUtils;
import app.io.FileUtils;

public class CrashReporter extends ReportingCrashListener {
  public static final String TAG = StringDecryptor.decrypt("");

  public Context context;
  public ReportInfo reportInfo;

  public CrashReporter(Context context, ReportInfo reportInfo) {
    this.context = context;
    this.reportInfo = reportInfo;

  }

  @Override
  public void onCrash(CrashInfo info, Thread t, Throwable ex) {
    LogSink sink = info.getLogSink();
    StringBuilder sb = new StringBuilder(400);
    String pkgName = context.getPackageName();
    sink.put(StringDecryptor.decrypt(""), pkgName);
    sink.put(StringDecryptor.decrypt(""), ReportInfoUtils.getChannel(reportInfo));
    sink.put(StringDecryptor.decrypt(""), context.getApplicationInfo().dataDir);
    sink.put(StringDecryptor.decrypt(""), TimeZone.getDefault().getDisplayName());
    sink.put(StringDecryptor.decrypt(""), FileUtils.getRootDir());
    sink.put(StringDecryptor.decrypt("") , StringDecryptor.decrypt(""));
    sink.put(StringDecryptor.decrypt("") , CrashPrefs.getString(context, StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+ CrashPrefs.getInt(context, StringDecryptor.decrypt(""), -1));
    sink.put(StringDecryptor.decrypt(""), FileUtils.getRootDir());
    sb.append(StringDecryptor.decrypt("")).append(FileUtils.getRootDir());
    sink.put(StringDecryptor.decrypt(""), String.valueOf(CrashPrefs.getLaunchCount(context)));

    try {
      String androidId = SecureSettings.getAndroidId(context);
      sink.put(StringDecryptor.decrypt(""), androidId);
    } catch (Throwable e) {
    }

    try {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      ex.printStackTrace(pw);
      Throwable ca = ex.getCause();
      while (ca!=null) {
        ca.printStackTrace(pw);
        ca = ca.getCause();
      }
      String errLog = sw.toString();
      pw.close();

      sink.put(TAG, errLog);

    } catch (Throwable e) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      sink.put(TAG, StringDecryptor.decrypt("") + sw.toString());
      pw.close();
    }
    sink.put(StringDecryptor.decrypt(""), String.valueOf(FileUtils.getFreeMemory(context)));
    String dumpLog = ReportInfoUtils.getLogContent(reportInfo);
    if (!TextUtils.isEmpty(dumpLog)) {
      sink.put(StringDecryptor.decrypt(""), dumpLog);
    }
    sink.put(StringDecryptor.decrypt(""), reportInfo.getAppId());
    sb.append(StringDecryptor.decrypt("")).append(dumpLog);
    sb.append(StringDecryptor.decrypt("")).append(reportInfo.getAppId());

    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);

      String installer = pm.getInstallerPackageName(pkgName);
      sink.put(StringDecryptor.decrypt(""), installer);

      if (packageInfo != null) {
        sink.put(StringDecryptor.decrypt(""), String.valueOf(packageInfo.versionCode));
        sb.append(StringDecryptor.decrypt("")).append(packageInfo.versionCode);
        boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;

        sink.put(StringDecryptor.decrypt(""), String.valueOf(isSystemApp));

        try {
          byte[] sigBytes = FileUtils.getSignatureBytes(packageInfo.signatures);
          String sig = FileUtils.md5(sigBytes);
          sink.put(StringDecryptor.decrypt(""), sig);
          sb.append(StringDecryptor.decrypt("")).append(sig);
        } catch (Throwable tx) {
        }
        // issuer DN
        try {
          String dn = String.valueOf(getIssuerDn(packageInfo.signatures));
          dn = URLEncoder.encode(dn, StringDecryptor.decrypt(""));
          sink.put(StringDecryptor.decrypt("") , dn);
        } catch (Throwable tx) {
        }

        if (TextUtils.isEmpty(packageInfo.applicationInfo.publicSourceDir)) {
          sink.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else {
          File apkFile = new File(packageInfo.applicationInfo.publicSourceDir);
          if (apkFile.isFile() && apkFile.canRead()) {
            sink.put(StringDecryptor.decrypt(""), String.valueOf(FileUtils.fileMd5(apkFile)));
          } else {
            sink.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
          }
        }
      }
    } catch (Throwable e) {
    }

    addDeviceInfo(info);
    addAppInfo(info.getLogSink());
    addRuntimeInfo(info);

    Log.e(StringDecryptor.decrypt(""), sb.toString());
  }

  public final void addDeviceInfo(CrashInfo logInfo) {
    try {
      LogSink logSink = logInfo.getLogSink();
      int sdk = Build.VERSION.SDK_INT;
      logSink.put(StringDecryptor.decrypt(""), String.valueOf(sdk));
      String model = Build.MODEL;
      logSink.put(StringDecryptor.decrypt(""), model);
      final String manufacturer = Build.MANUFACTURER;
      logSink.put(StringDecryptor.decrypt(""), String.valueOf(manufacturer));
      String abi = Build.CPU_ABI;
      logSink.put(StringDecryptor.decrypt(""), abi);
    } catch (Throwable e) { // NOPMD
    }
  }

  public final void addAppInfo(LogSink logSink) {
    try {
      PackageManager packageManager = context.getPackageManager();

      try {
        PackageInfo packageInfo = packageManager.getPackageInfo(StringDecryptor.decrypt(""), 0);
        String versionCodeName = packageInfo.versionName + StringDecryptor.decrypt("") + packageInfo.versionCode;
        logSink.put(StringDecryptor.decrypt("") , versionCodeName);
      } catch (Throwable ignore) {

      }

      PackageInfo packageInfo = packageManager.getPackageInfo(StringDecryptor.decrypt(""), 0);
      String versionCodeName = packageInfo.versionName + StringDecryptor.decrypt("") + packageInfo.versionCode;
      logSink.put(StringDecryptor.decrypt(""), versionCodeName);

    } catch (Throwable e) { // NOPMD
    }
  }

  public final void addRuntimeInfo(CrashInfo logInfo) {
    try {
      LogSink logSink = logInfo.getLogSink();
      String time = reportInfo.getTimestamp();
      logSink.put(StringDecryptor.decrypt(""), time);
      logSink.put(StringDecryptor.decrypt(""), String.valueOf(CrashHandler.startTimeSec));
      logSink.put(StringDecryptor.decrypt(""), String.valueOf(CrashHandler.BUILD_ID));
      logSink.put(StringDecryptor.decrypt(""), String.valueOf(CrashHandler.DEBUG ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")));
      logSink.put(StringDecryptor.decrypt(""), String.valueOf(CrashPrefs.getStartTime(context) / 1000L));

      long deltaTime = -2;
      try {
        long rt = Long.parseLong(time);
        if (rt > 1 && CrashHandler.startTimeSec > 1) {
          deltaTime = rt - CrashHandler.startTimeSec;
        } else {
          deltaTime = -1;
        }
      } catch (NumberFormatException e) {
      }
      logSink.put(StringDecryptor.decrypt("") , String.valueOf(deltaTime));
    } catch (Throwable e) { // NOPMD
    }
  }

  public final String getIssuerDn(Signature[] signatureArrays) {
    try {
      CertificateFactory certFactory = CertificateFactory.getInstance(StringDecryptor.decrypt(""));
      StringBuilder builder = new StringBuilder();
      for (Signature signature : signatureArrays) {
        ByteArrayInputStream bis = new ByteArrayInputStream(signature.toByteArray());
        X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(bis);
        builder.append(x509Cert.getIssuerDN().toString()).append(StringDecryptor.decrypt(""));
      }
      return builder.toString().trim();
    } catch (Throwable e) {
      return null;
    }
  }

  public interface ReportInfo {
    String getAppId();

    String getChannelId();

    String getVersion();

    String getTimestamp();
  }


}
