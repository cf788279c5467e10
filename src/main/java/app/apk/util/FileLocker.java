/*
 * Guards work across processes with an exclusive lock on a file at name/suffix. The constructor
 * opens a truncating output stream and its channel, tryLock takes or reuses the lock, and unlock
 * releases it, closes the streams and deletes the file. After unlock the file field is null, so
 * the same instance can no longer lock.
 */
package app.apk.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import core.io.util.file.FileDeleter;
import core.io.util.file.IoUtils;

/**
 * 尝试使用文件锁，避免多个进程同时操作。
 */
public final class FileLocker {

  public FileLocker(Context context, String name, String suffix) {
    try {
      // A failure anywhere here leaves channel null, and tryLock then returns false.
      file = new File(name, suffix);
      if (!file.exists()) {
        FileDeleter.deleteFile(file);
        file.createNewFile();
      }
      outputStream = new FileOutputStream(file, false);
      channel = outputStream.getChannel();
    } catch (Throwable ignore) {
    }
  }

  /**
   * 尝试获得锁，失败返回false。
   */
  public final synchronized boolean tryLock() {
    if (file == null) {
      return false;
    }
    if (lock != null && lock.isValid()) {
      return true;
    }
    if (channel == null) {
      return false;
    }
    try {
      // Returns null when another process holds the lock; a lock already held in this JVM throws,
      // which is reported as false.
      lock = channel.tryLock();
      if (lock != null) {
        return true;
      }
    } catch (Throwable ignore) {
    }
    return false;
  }

  /**
   * 释放文件锁
   */
  public final synchronized void unlock() {
    releaseLock();
    closeStreams();
    if ((file != null) && file.exists()) {
      // 删除锁文件
      file.delete();
    }
    file = null;
  }

  public final void closeStreams() {
    // 释放锁之后关闭掉文件输出流
    if (channel != null) {
      IoUtils.closeChannel(channel);
      channel = null;
    }
    if (outputStream != null) {
      IoUtils.closeStream(outputStream);
      outputStream = null;
    }
  }

  public final void releaseLock() {
    if (lock != null) {
      try {
        lock.release();
        lock = null;
      } catch (Throwable ignore) {
      }
    }
  }

  public FileChannel channel;
  public FileLock lock;
  public File file;
  public FileOutputStream outputStream;
}
