package app.crash;

import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.fatal.FatalCrashHandler;
import app.report.Policy;
import app.crash.ReportInfo;

import static app.ads.camera.module.StringDecryptor.decrypt;

public class CrashHandler implements CrashPolicy, Thread.UncaughtExceptionHandler {

  public final Thread.UncaughtExceptionHandler defaultHandler;
  public final Policy policy;

  public CrashHandler(
      Thread.UncaughtExceptionHandler defaultHandler,
      Policy policy) {
    this.defaultHandler = defaultHandler;
    this.policy = policy;
  }

  public static ReportInfo buildReportInfo(
      @NonNull Thread t,
      @NonNull Throwable e,
      boolean isMainThread) {

    // 获取异常名称
    final Class<? extends Throwable> eClazz = e.getClass();
    final String exceptionName = eClazz != null ? eClazz.getName() : null;
    final String message = e.getMessage();

    // 获取异常堆栈信息
    final StringWriter sw = new StringWriter();
    final PrintWriter pw = new PrintWriter(sw);
    e.printStackTrace(pw);
    final String stackTrace = sw.toString();

    final String threadName = t.getName();

    // 沿 cause 链收集异常信息，最多 11 层
    final List<String> causeMessages = new ArrayList<>();
    final List<String> causeClasses = new ArrayList<>();
    Throwable cause = e;
    int loopLimit = 0;
    while (cause != null && loopLimit <= 10) {
      loopLimit++;
      causeMessages.add(cause.getMessage());
      final Class<? extends Throwable> causeClass = cause.getClass();
      if (causeClass != null) {
        final String name = causeClass.getName();
        if (name != null) {
          causeClasses.add(name);
        }
      }
      cause = cause.getCause();
    }
    return new CrashReport(
        nullToEmpty(message),
        nullToEmpty(exceptionName),
        nullToEmpty(stackTrace),
        nullToEmpty(threadName),
        isMainThread,
        causeMessages,
        causeClasses);
  }

  @NonNull
  public static String nullToEmpty(@Nullable final String value) {
    return value == null ? "" : value;
  }

  @Override
  public void uncaughtException(
      @NonNull Thread t,
      @NonNull Throwable e) {
    final boolean isMainThread = Looper.getMainLooper().getThread() == t;
    final ReportInfo info = buildReportInfo(t, e, isMainThread);
    final boolean shouldHandle = policy.shouldHandle(info);
    if (shouldHandle) {
      // 处理该异常
      final String tag = decrypt("");
      final String msg = decrypt("") + e;
      Log.w(tag, msg, e);
      FatalCrashHandler.handleFatal(e);
      System.exit(0);
    } else {
      // 交由原有处理器处理
      final String tag = decrypt("");
      final String msg = decrypt("") + e;
      Log.v(tag, msg);
      defaultHandler.uncaughtException(t, e);
    }
  }

  public static class CrashReport implements ReportInfo {
    public final String message;
    public final String className;
    public final String stackTrace;
    public final String threadName;
    public final boolean isMainThread;
    public final List<String> messages;
    public final List<String> exceptionClasses;

    public CrashReport(
        String message,
        String className,
        String stackTrace,
        String threadName,
        boolean isMainThread,
        List<String> messages,
        List<String> exceptionClasses) {
      this.message = message;
      this.className = className;
      this.stackTrace = stackTrace;
      this.threadName = threadName;
      this.isMainThread = isMainThread;
      this.messages = messages;
      this.exceptionClasses = exceptionClasses;
    }

    @NonNull
    @Override
    public List<String> getExceptionClasses() {
      return exceptionClasses;
    }

    @Override
    public String toString() {
      return decrypt("") + message + '\'' +
          decrypt("") + className + '\'' +
          decrypt("") + stackTrace + '\'' +
          decrypt("") + threadName + '\'' +
          decrypt("") + isMainThread +
          decrypt("") + messages +
          decrypt("") + exceptionClasses +
          '}';
    }
  }
}
