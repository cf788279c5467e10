package app.image.core;

import android.os.SystemClock;

/**
 * 类描述: 经过的时间
 */
public final class ElapsedClock {

  public static final ElapsedClock INSTANCE = new ElapsedClock();

  public static final Companion Companion = new Companion();

  /** The same clock, as the mediation loaders name it. */
  public static final ElapsedClock CLOCK = INSTANCE;

  /** The Kotlin companion: a time in milliseconds, as the events take it. */
  public static final class Companion {
    public final long fromMillis(long millis) {
      return millis;
    }
  }

  /**
   * 当前时间
   *
   * @return long
   */
  public final long now() {
    return SystemClock.elapsedRealtime();
  }

  /**
   * 经过的时间
   *
   * @param start 开始时间
   *
   * @return long
   */
  /** The facade's name for {@link #now()}. */
  public final long elapsed() {
    return now();
  }

  public final long elapsedSince(long start) {
    return now() - start;
  }

  public final long elapsedMillis(long start) {
    return elapsedSince(start);
  }
}
