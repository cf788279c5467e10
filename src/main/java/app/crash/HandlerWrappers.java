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

}
