package app.config.loader.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bramerel.edit.free.edit.SnapEditActivity;

import app.widget.CutoutEditActivity;
import app.widget.MainActivity;

import app.feed.template.PurchaseRecordFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.splash2.AttributionManager;

import app.ads.camera.module.StringDecryptor;
import app.cache.storage.ServiceState2;
import app.deeplink2.DeepLinkNavigation;

/**
 * 编辑器启动器
 * 封装各种启动相关逻辑
 */
public final class EditorLauncher {

    public static final EditorLauncher INSTANCE = new EditorLauncher();

    public static final EditorLauncher instance = INSTANCE;

    /**
     * 启动编辑器
     * @param context 上下文
     * @param originalImagePath 原始图片路径
     * @param cutoutImagePath 抠图后的图片路径
     * @return 是否成功启动
     */
    public boolean launch(
        Context context,
        String originalImagePath,
        String cutoutImagePath,
        int limitType
    ) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(originalImagePath, StringDecryptor.decrypt(""));

        // 如果被限制，不打开编辑器
        if (AttributionManager.INSTANCE.isRestricted(context)) {
            return false;
        }

        SnapEditActivity.startEditor(
            context,
            originalImagePath,
            cutoutImagePath,
            limitType
        );
        return true;
    }

    public void reloadMain(FragmentActivity activity) {
      if (activity instanceof MainActivity) {
        ((MainActivity) activity).reload();
      }
    }


    /**
     * 打开主页面（可选择清除任务栈）
     * @param activity 当前Activity
     * @param clearTask true=清除任务栈，false=清除其上的Activity
     */
    public void openMain(Activity activity, boolean clearTask, String type) {
        Intrinsics.checkNotNull(activity, StringDecryptor.decrypt(""));
        Intent intent = new Intent(activity, MainActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra(StringDecryptor.decrypt(""),type);
        intent.putExtra(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
        activity.startActivity(intent);
    }

    public void openEditor(
        Activity activity,
        boolean clearTask,
        String originalImagePath,
        String cutoutImagePath,
        String type
    ) {
        Intrinsics.checkNotNull(activity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(originalImagePath, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(cutoutImagePath, StringDecryptor.decrypt(""));

        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.setFlags(clearTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK : Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra(StringDecryptor.decrypt(""), originalImagePath);
        mainIntent.putExtra(StringDecryptor.decrypt(""),type);
        mainIntent.putExtra(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));

        // 路径满足两项条件时，连同抠图页一起启动
        if (StringsKt.contains(originalImagePath, StringDecryptor.decrypt(""), false)
            && StringsKt.startsWith(originalImagePath, StringDecryptor.decrypt(""), false)) {

            Intent cutoutIntent = new Intent(activity, CutoutEditActivity.class);
            cutoutIntent.putExtra(
                StringDecryptor.decrypt(""),
                ServiceState2.INSTANCE.getImagePath2()
            );
            cutoutIntent.putExtra(StringDecryptor.decrypt(""), true);
            cutoutIntent.putExtra(
                StringDecryptor.decrypt(""),
                ServiceState2.INSTANCE.getCutoutImagePath2()
            );
            activity.startActivities(new Intent[] { mainIntent, cutoutIntent });
        } else {
            activity.startActivity(mainIntent);
            DeepLinkNavigation.INSTANCE.handleDeepLink(
                originalImagePath,
                activity,
                type
            );
        }
    }

    public Fragment createFragment() {
        return new PurchaseRecordFragment();
    }

    public boolean isUnnatural(Context context) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        return AttributionManager.INSTANCE.getAttributionType(context)
                == AttributionManager.AttributionType.UNNATURAL;
    }
    public Class<MainActivity> getMainActivityClass() {
      return MainActivity.class;
    }

    /** The home screen class; same as getMainActivityClass. */
    public Class<MainActivity> getActivityClass() {
      return getMainActivityClass();
    }

    /** The home screen class; same as getMainActivityClass. */
    public Class<MainActivity> activityClass() {
      return getMainActivityClass();
    }
    /**
     * 校验输入后返回空字符串
     */
    public String resolve(String input) {
        Intrinsics.checkNotNull(input, StringDecryptor.decrypt(""));

        return "";
    }
}
