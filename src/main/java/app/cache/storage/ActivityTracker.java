/*
 * Keeps process-wide static state fed by activity lifecycle callbacks once register has hooked the
 * single instance into the Application. Creation bumps a live count and records the latest class
 * name, and destruction lowers the count. Resume clears the stopped name and keeps a weak
 * reference to the foreground activity. Each stop records the stopped class name and asks Glide to
 * clear its memory cache whenever isInBackground reports false.
 */
package app.cache.storage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import app.cache.util.AppFacade;

/**
 * 用于跟踪伴随最新应用 Activity 生命周期的工具类
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

  public static final HashSet<String> activityNames = new HashSet<>();

  public static int activityCount = 0;

  public static ActivityTracker instance;

  // 当前前台的 Activity
  public static WeakReference<Activity> resumedActivity = null;

  // 最后创建的 Activity 名称
  public static String createdActivityName = null;

  // 最后停止的 Activity 名称
  public static String stoppedActivityName = null;

  public static void configure(boolean track) {
  }

  // 获取当前前台的 Activity 实例
  public static Activity getResumedActivity() {
    return ActivityTracker.resumedActivity == null ? null : ActivityTracker.resumedActivity.get();
  }

  // 有存活的 Activity 且最后停止的不是最后创建的 Activity 时返回 true
  public static boolean isInBackground() {
    // Example: A then B are created, so the count is 2. When B stops, stoppedActivityName equals
    // createdActivityName "B", so this returns false and onActivityStopped clears Glide memory. If
    // A stops instead, this returns true and nothing is cleared.
    return activityCount > 0
        && (null == ActivityTracker.stoppedActivityName || !TextUtils.equals(ActivityTracker.stoppedActivityName,
        ActivityTracker.createdActivityName));
  }

  // 获取最后创建的 Activity 名称
  public static String getCreatedActivityName() {
    return createdActivityName;
  }

  // 注册生命周期回调
  public static void register(@NonNull Application application) {
    if (null == instance) {
      instance = new ActivityTracker();
    }
    application.registerActivityLifecycleCallbacks(instance);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    if (null != activity) {
      ActivityTracker.createdActivityName = activity.getClass().getName();
    }

    activityNames.add(activity.getClass().getName());
    ++activityCount;
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    String activityName = activity.getClass().getName();
    // Clearing the stopped name here makes isInBackground true again while any activity is alive.
    stoppedActivityName = null;
    resumedActivity = new WeakReference<>(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (null != activity) {
      stoppedActivityName = activity.getClass().getName();
    }

    if (!isInBackground()) {
      final Context context = AppFacade.getContext();
      Glide.get(context).clearMemory();
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {

    // The set holds class names, so destroying one of two live instances of the same class removes
    // the name while the count still includes the other.
    --activityCount;
    activityNames.remove(activity.getClass().getName());
  }
}
