package app.image.core;

import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import app.cache.util.common.ProcessNameResolver;

/**
 * 类描述: Logger
 * <p>
 */
public final class Logger {

  public static boolean enabled;

  public static final Logger INSTANCE = new Logger();
  /** The same logger, as the splash loader names it. */
  public static final Logger instance = INSTANCE;

  // 默认参数调用：mask 的第 3 位置位时 throwable 取 null
  public static void warnDefault(Logger logger, String tag, String msg, Throwable throwable, int mask, Object marker) {
    if ((mask & 4) != 0) {
      throwable = null;
    }

    logger.warn(tag, msg, throwable);
  }

  /**
   * info
   *
   * @param tag tag
   * @param msg msg
   */
  public final void info(String tag, String msg) {
    Intrinsics.checkNotNullParameter(tag, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNullParameter(msg, StringDecryptor.decrypt(""));
    if (enabled) {
      Log.i(this.buildTag(tag), this.buildMessage(msg));
    }

  }

  public final String buildTag(String tag) {
    return Intrinsics.stringPlus(StringDecryptor.decrypt(""), tag);
  }

  /**
   * warn
   *
   * @param tag tag
   * @param msg msg
   * @param throwable throwable
   */
  public final void warn(String tag, String msg, Throwable throwable) {
    Intrinsics.checkNotNullParameter(tag, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNullParameter(msg, StringDecryptor.decrypt(""));
    if (enabled) {
      Log.w(this.buildTag(tag), this.buildMessage(msg), throwable);
    }

  }

  /** Kotlin default-argument call of {@link #error}: bit 4 of mask leaves the throwable out. */
  /** The mediation loaders' name for {@link #error$default}. */
  public static void logError(Logger logger, String tag, String msg, Throwable throwable, int mask, Object marker) {
    error$default(logger, tag, msg, throwable, mask, marker);
  }

  public static void error$default(Logger logger, String tag, String msg, Throwable throwable, int mask, Object marker) {
    if ((mask & 4) != 0) {
      throwable = null;
    }

    logger.error(tag, msg, throwable);
  }

  public final void error(String tag, String msg, Throwable throwable) {
    Intrinsics.checkNotNullParameter(tag, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNullParameter(msg, StringDecryptor.decrypt(""));
    if (enabled) {
      Log.e(this.buildTag(tag), this.buildMessage(msg), throwable);
    }

  }

  /** Kotlin default-argument call of {@link #log(String, String, Throwable)}: bit 4 of mask leaves the throwable out. */
  public static void log$default(Logger logger, String tag, String msg, Throwable throwable, int mask, Object marker) {
    if ((mask & 4) != 0) {
      throwable = null;
    }

    logger.log(tag, msg, throwable);
  }

  public final void log(String tag, String msg) {
    log(tag, msg, null);
  }

  /** The adapters' name for {@link #log(String, String)}. */
  public final void debug(String tag, String msg) {
    log(tag, msg, null);
  }

  /** The rewarded adapter's name for {@link #log$default}. */
  public static void logWithDefaults(Logger logger, String tag, String msg, Throwable throwable, int mask, Object marker) {
    log$default(logger, tag, msg, throwable, mask, marker);
  }

  /** The native loader's name for {@link #log$default}. */
  public static void log(Logger logger, String tag, String msg, Throwable throwable, int mask, Object marker) {
    log$default(logger, tag, msg, throwable, mask, marker);
  }

  /** The adapters' name for {@link #log$default}. */
  public static void logDefault(Logger logger, String tag, String msg, Throwable throwable, int mask, Object marker) {
    log$default(logger, tag, msg, throwable, mask, marker);
  }

  /** Debug output, shown only while the logger is enabled. */
  public final void log(String tag, String msg, Throwable throwable) {
    Intrinsics.checkNotNullParameter(tag, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNullParameter(msg, StringDecryptor.decrypt(""));
    if (enabled) {
      Log.d(this.buildTag(tag), this.buildMessage(msg), throwable);
    }

  }

  public final String buildMessage(String msg) {
    return StringDecryptor.decrypt("")
            + ProcessNameResolver.get()
            + StringDecryptor.decrypt("")
            + Thread.currentThread()
            + StringDecryptor.decrypt("")
            + msg;
  }

  /**
   * 设置可用
   *
   * @param e e
   */
  public final void setEnabled(boolean e) {
    enabled = e;
  }
}
