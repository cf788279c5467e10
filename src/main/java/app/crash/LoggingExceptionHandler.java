package app.crash;

import androidx.annotation.NonNull;

import app.crash.handler.NativeCrashInit;

public class LoggingExceptionHandler implements CrashPolicy, Thread.UncaughtExceptionHandler {

  public final Thread.UncaughtExceptionHandler defaultHandler;

  public LoggingExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
    this.defaultHandler = defaultHandler;
  }

  @Override
  public void uncaughtException(
      @NonNull Thread t,
      @NonNull Throwable e) {
    NativeCrashInit.logCrash(e);
    defaultHandler.uncaughtException(t, e);
  }
}
