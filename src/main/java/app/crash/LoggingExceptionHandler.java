package app.crash;

import androidx.annotation.NonNull;

import app.log.Logger;

public class LoggingExceptionHandler implements CrashPolicy, Thread.UncaughtExceptionHandler {

  public final Thread.UncaughtExceptionHandler defaultHandler;

  public LoggingExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
    this.defaultHandler = defaultHandler;
  }

  @Override
  public void uncaughtException(
      @NonNull Thread t,
      @NonNull Throwable e) {
    Logger.log(e);
    defaultHandler.uncaughtException(t, e);
  }
}
