package app.crash;

import java.lang.Thread.UncaughtExceptionHandler;

import unnamed.ReportPolicy;
import app.report.Policy;

public class HandlerWrappers {

  public static UncaughtExceptionHandler wrapWithLogging(
      UncaughtExceptionHandler originHandler) {
    if (originHandler instanceof LoggingExceptionHandler) {
      return originHandler;
    } else {
      return new LoggingExceptionHandler(originHandler);
    }
  }

  public static UncaughtExceptionHandler wrapWithPolicy(
      UncaughtExceptionHandler originHandler,
      ReportPolicy reportPolicy) {
    if (originHandler instanceof CrashPolicy) {
      return originHandler;
    }
    UncaughtExceptionHandler handler = wrapWithLogging(originHandler);
    if (reportPolicy.isEnabled()) {
      final Policy policy = reportPolicy.getCrashPolicy();
      handler = wrapWithCrashHandler(handler, policy);
    }
    return handler;
  }

  public static UncaughtExceptionHandler wrapWithCrashHandler(
      UncaughtExceptionHandler defaultHandler,
      Policy policy) {
    if (defaultHandler instanceof CrashHandler) {
      return defaultHandler;
    } else {
      return new CrashHandler(defaultHandler, policy);
    }
  }

  /** Keeps a handler another library put in place, with crashes logged first while reporting is on. */
  public static UncaughtExceptionHandler wrap(
      UncaughtExceptionHandler existing,
      app.CrashTracking.Config config) {
    return config.isEnabled() ? wrapWithLogging(existing) : existing;
  }

  /** Logs how long after the start (uptime ms {@code startUptime}) a crash came, then hands it to {@code handler}. */
  public static UncaughtExceptionHandler wrapWithStartTime(
      final UncaughtExceptionHandler handler,
      final long startUptime) {
    return new UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread t, Throwable e) {
        long alive = android.os.SystemClock.uptimeMillis() - startUptime;
        android.util.Log.e("CrashHandler", "crash " + alive + " ms after start in " + t.getName());
        handler.uncaughtException(t, e);
      }
    };
  }

}
