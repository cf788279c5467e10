package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Provides executor services for common cases. */
@RestrictTo(LIBRARY_GROUP)
public class TaskExecutor {
  /**
   * volatile lets the unsynchronized first check in getInstance see a fully built instance.
   */
  public static volatile TaskExecutor sInstance;

  /**
   * Two threads in total, so at most two disk tasks run at once and the rest wait in the queue.
   */
  public final ExecutorService mDiskIO = Executors.newFixedThreadPool(2);
  public final Object mLock = new Object();
  public @Nullable
  volatile Handler mMainHandler;

  /** Gets the singleton instance. */
  public static @NonNull
  TaskExecutor getInstance() {
    // The fast path avoids locking once the instance exists. The second check inside the lock
    // stops two threads from each creating one.
    if (sInstance != null) {
      return sInstance;
    }
    synchronized (TaskExecutor.class) {
      if (sInstance == null) {
        sInstance = new TaskExecutor();
      }
    }
    return sInstance;
  }

  /**
   * getInstance is looked up on each execute, not when the class loads.
   */
  public static final @NonNull
  Executor MAIN_THREAD_EXECUTOR = task -> getInstance().postToMainThread(task);

  /** Gets an {@link Executor} causes the task to run on main thread. */
  /** The same as {@link #getMainThreadExecutor()}. */
  public static Executor getMainExecutor() {
    return getMainThreadExecutor();
  }

  public static Executor getMainThreadExecutor() {
    return MAIN_THREAD_EXECUTOR;
  }

  /** Executes a task on IO thread. */
  public void executeOnDiskIO(Runnable runnable) {
    mDiskIO.execute(runnable);
  }

  /** Checks if the current thread is the main thread. */
  public boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  /** Posts a task to the main thread. */
  public void postToMainThread(Runnable runnable) {
    // The handler is created lazily, with the same double-checked pattern as the singleton, so
    // only one is ever made.
    if (mMainHandler == null) {
      synchronized (mLock) {
        if (mMainHandler == null) {
          mMainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    mMainHandler.post(runnable);
  }

  /** Ensures a task runs on main thread. */
  public void executeOnMainThread(@NonNull Runnable runnable) {
    // On the main thread the task runs synchronously before this returns. From any other thread it
    // is queued and runs later.
    if (isMainThread()) {
      runnable.run();
    } else {
      postToMainThread(runnable);
    }
  }
}
