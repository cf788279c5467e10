package app.photo.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;
import com.music.MusicPhotoEditActivity;
import com.bramerel.edit.free.edit.SnapEditActivity;

import java.util.ArrayList;

import app.music.MusicFileUtils;
import app.ads.camera.module.StringDecryptor;
import app.camera.permission.PermissionHelper;
import app.media.camera.common.SimpleToast;
import app.picker.camera.common.basic.PhotoPicker;
import app.picker.camera.common.basic.PickRequest;
import app.picker.camera.common.entity.PickedPhoto;
import app.picker.camera.common.listener.PickResultCallback;
import app.picker.camera.common.listener.PermissionResultCallback;
import app.picker.camera.common.listener.PermissionCallback;
import app.picker.camera.common.listener.PermissionDeniedResult;
import app.picker.camera.common.style.AnimationOptions;
import app.picker.camera.common.style.BottomBarStyle;
import app.picker.camera.common.style.ColorConfig;
import app.picker.camera.common.style.PickerStyle;
import app.picker.camera.common.style.TitleBarStyle;
import app.cache.util.AppFacade;

/**
 * 照片编辑相关的权限申请封装
 * 提供：Snap编辑、音乐编辑、普通编辑三种入口，申请权限时带1天冷却
 */
public final class PhotoPermissionHelper {
    static {
        // 解密结果未使用
        StringDecryptor.decrypt("");
    }

    public static final String PREF_NAME = StringDecryptor.decrypt("");
    public static final String KEY_PREFIX = StringDecryptor.decrypt("");

    public static final PhotoPermissionHelper INSTANCE = new PhotoPermissionHelper();

    private PhotoPermissionHelper() {}


    /**
     * 验证编辑权限
     * @param activity Activity
     * 特性：同一权限的申请有1天冷却；选择完成后跳转编辑。
     */
    public final void showEditor(Activity activity, String filePath, int style) {
        // 1. 样式
        PickerStyle errorInfo = createTracker(activity);


        // 2. 验证权限
        PickRequest importPhoneApi = PhotoPicker.create(activity).open(1);
        importPhoneApi.setImageEngine(GlidePickerImageEngine.getInstance());
        importPhoneApi.setMode(2);
        importPhoneApi.setCameraEnabled(true);
        importPhoneApi.setStyle(errorInfo);
        importPhoneApi.setMaxCount(1);
        importPhoneApi.setPreviewEnabled(true);
        importPhoneApi.setPermissionInterceptor(new PermissionCallback() {
            @Override
            public boolean hasPermission(Fragment fragment, String[] permission) {
                return PhotoPermissionHelper.hasPermissions(PhotoPermissionHelper.INSTANCE, permission, fragment);
            }

            @Override
            public void requestPermission(Fragment fragment, String[] permission, PermissionResultCallback callback) {
                PhotoPermissionHelper.requestPermissions(PhotoPermissionHelper.INSTANCE, filePath, fragment, permission, callback);
            }
        });


        importPhoneApi.setPermissionDeniedListener(PhotoPermissionHelper::onPermissionsGranted);
        importPhoneApi.forResult(new PickResultCallback<PickedPhoto>() {
            @Override
            public void onResult(ArrayList<PickedPhoto> albums) {
                PickedPhoto album = albums == null || albums.isEmpty() ? null : albums.get(0);
                if (album == null) return;
                // 3. 取选中的第一项，跳转编辑
                String path = album.getRealPath();
                if (TextUtils.isEmpty(path)) path = MusicFileUtils.getPathFromUri(activity, Uri.parse(album.getPath()));
                SnapEditActivity.start(activity, path, filePath, style);
            }
            @Override
            public void onCancel() {}
        });
    }

    public final void showMusicEdit(Activity activity, String filePath) {
        // 1. 样式
        PickerStyle errorInfo = createTracker(activity);
        // 2. 验证权限
        PickRequest importPhoneApi = PhotoPicker.create(activity).open(1);
        importPhoneApi.setImageEngine(GlidePickerImageEngine.getInstance());
        importPhoneApi.setMode(4);
        importPhoneApi.setCameraEnabled(true);
        importPhoneApi.setStyle(errorInfo);
        importPhoneApi.setMaxCount(1);
        importPhoneApi.setPreviewEnabled(true);
        importPhoneApi.setPermissionInterceptor(new PermissionCallback() {
            @Override
            public boolean hasPermission(Fragment fragment, String[] permission) {
                return PhotoPermissionHelper.hasPermissions(PhotoPermissionHelper.INSTANCE, permission, fragment);
            }

            @Override
            public void requestPermission(Fragment fragment, String[] permission, PermissionResultCallback callback) {
                PhotoPermissionHelper.requestPermissions(PhotoPermissionHelper.INSTANCE, filePath, fragment, permission, callback);
            }
        });
        importPhoneApi.setPermissionDeniedListener(PhotoPermissionHelper::onPermissionsDenied);
        importPhoneApi.forResult(new PickResultCallback<PickedPhoto>() {
            @Override
            public void onResult(ArrayList<PickedPhoto> albums) {
                PickedPhoto album = albums == null || albums.isEmpty() ? null : albums.get(0);
                if (album == null) return;
                String path = album.getRealPath();
                if (TextUtils.isEmpty(path)) path = MusicFileUtils.getPathFromUri(activity, Uri.parse(album.getPath()));
                MusicPhotoEditActivity.Companion companion = MusicPhotoEditActivity.Companion;
                companion.start(activity, path);
            }
            @Override
            public void onCancel() {}
        });
    }
    public final void showSnapEdit(Activity activity, String filePath, int style) {
        PickerStyle errorInfo = createTracker(activity);
        PickRequest importPhoneApi = PhotoPicker.create(activity).open(1);
        importPhoneApi.setImageEngine(GlidePickerImageEngine.getInstance());
        importPhoneApi.setMode(1);
        importPhoneApi.setCameraEnabled(true);
        importPhoneApi.setStyle(errorInfo);
        importPhoneApi.setMaxCount(1);
        importPhoneApi.setPreviewEnabled(false);
        importPhoneApi.setPermissionInterceptor(new PermissionCallback() {
            @Override
            public boolean hasPermission(Fragment fragment, String[] permission) {
                return PhotoPermissionHelper.hasPermissions(PhotoPermissionHelper.INSTANCE, permission, fragment);
            }

            @Override
            public void requestPermission(Fragment fragment, String[] permission, PermissionResultCallback callback) {
                PhotoPermissionHelper.requestPermissions(PhotoPermissionHelper.INSTANCE, filePath, fragment, permission, callback);
            }
        });
        importPhoneApi.setPermissionDeniedListener(PhotoPermissionHelper::onPermissionsRationale);
        importPhoneApi.forResult(new PickResultCallback<PickedPhoto>() {
            @Override
            public void onResult(ArrayList<PickedPhoto> albums) {
                PickedPhoto album = albums == null || albums.isEmpty() ? null : albums.get(0);
                if (album == null) return;
                String path = album.getRealPath();
                if (TextUtils.isEmpty(path)) path = MusicFileUtils.getPathFromUri(activity, Uri.parse(album.getPath()));
                SnapEditActivity.start(activity, path, filePath,style);
            }
            @Override
            public void onCancel() {}
        });
    }

    public final PickerStyle createTracker(Context context){
        // 1. 样式
        PickerStyle errorInfo = new PickerStyle();
        AnimationOptions animOptions = new AnimationOptions();
        animOptions.setEnterAnimation(R.anim.bi);
        animOptions.setExitAnimation(R.anim.b9);
        errorInfo.setAnimationOptions(animOptions);
        TitleBarStyle dialogLayer = new TitleBarStyle();
        dialogLayer.setBackgroundColor(ContextCompat.getColor(context, R.color.pi));
        dialogLayer.setCustomStyle(true);
        dialogLayer.setIconResource(R.drawable.ab3);
        dialogLayer.setBackgroundResource(R.drawable.aqm);
        dialogLayer.setTitleTextColor(ContextCompat.getColor(context, R.color.oy));
        dialogLayer.setTextColor(ContextCompat.getColor(context, R.color.ol));
        dialogLayer.setDividerVisible(true);

        BottomBarStyle appContext = new BottomBarStyle();
        appContext.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
        appContext.setTextColor(ContextCompat.getColor(context, R.color.ol));
        appContext.setSelectedTextColor(ContextCompat.getColor(context, R.color.or));
        appContext.setTextColor(ContextCompat.getColor(context, R.color.p7));
        appContext.setCountVisible(false);
        appContext.setPreviewTextColor(ContextCompat.getColor(context, R.color.ol));
        appContext.setEditTextColor(ContextCompat.getColor(context, R.color.ol));

        ColorConfig colorConfig = new ColorConfig();
        colorConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.pi));
        colorConfig.setStatusBarDark(true);
        colorConfig.setSelectTextColor(ContextCompat.getColor(context, R.color.or));
        colorConfig.setTextColor(ContextCompat.getColor(context, R.color.p7));
        colorConfig.setStatusBarColor(ContextCompat.getColor(context, R.color.pi));
        errorInfo.setTitleBar(dialogLayer);
        errorInfo.setBottomBar(appContext);
        errorInfo.setColorConfig(colorConfig);

        return errorInfo;
    }

    public static final boolean hasPermissions(PhotoPermissionHelper helper, String[] permission, Fragment fragment) {
        return helper.checkPermissions(permission, fragment);
    }

    public static final void requestPermissions(PhotoPermissionHelper helper, String filePath, Fragment fragment, String[] permission, PermissionResultCallback callback) {
        helper.handlePermissionRequest(filePath, fragment, permission, callback);
    }

    public final void handlePermissionRequest(String filePath, Fragment fragment, String[] permission, PermissionResultCallback callback) {
        final boolean[] showDialog = {false};

        if (permission != null && permission.length != 0) {
            if (!isInCooldown(permission[0])) {
                // 记录本次冷却
                recordRequestTime(permission[0]);
                if (TextUtils.equals(permission[0], StringDecryptor.decrypt("")) ||
                        TextUtils.equals(permission[0], StringDecryptor.decrypt(""))) {
                    showDialog[0] = new PermissionHelper().requestGroup(fragment == null ? null : fragment.getActivity(), filePath, true);
                } else if (TextUtils.equals(permission[0], StringDecryptor.decrypt(""))) {
                    showDialog[0] = new PermissionHelper().requestSingle(fragment == null ? null : fragment.getActivity(), filePath);
                }
            } else if (!PermissionHelper.isGranted(AppFacade.getContext(), permission[0])) {
                SimpleToast.show(StringDecryptor.decrypt("") + getPermissionLabel(permission[0]) + StringDecryptor.decrypt(""));
            }
        }
        if (callback != null) {
            callback.onCall(permission, !showDialog[0]);
        }
    }

    public final boolean checkPermissions(String[] permission, Fragment fragment) {
        if (permission == null || permission.length == 0) {
            return false;
        }

        if (TextUtils.equals(permission[0], new PermissionHelper().getPermission())) {
            return new PermissionHelper().checkGranted(fragment == null ? null : fragment.getActivity());
        } else if (TextUtils.equals(permission[0], StringDecryptor.decrypt(""))) {
            return new PermissionHelper().checkSingle(fragment == null ? null : fragment.getActivity());
        }
        return false;
    }


    /**
     * 权限申请1天冷却判断
     */
    public final boolean isInCooldown(String permission) {
        long lastTime = CommonSharedPrefs.getLong(PREF_NAME, AppFacade.getContext(), KEY_PREFIX + permission, 0L);
        long now = System.currentTimeMillis();
        return (now - lastTime) <= 24 * 60 * 60 * 1000L;
    }

    public final void recordRequestTime(String permission) {
        long now = System.currentTimeMillis();
        CommonSharedPrefs.putLong(PREF_NAME, AppFacade.getContext(), KEY_PREFIX + permission, now);
    }

    public final String getPermissionLabel(String permission) {
        int i = permission.hashCode();
        if (i != -406040016) {
            if (i == 463403621) {
                if (permission.equals(StringDecryptor.decrypt(""))) {
                    return StringDecryptor.decrypt("");
                }
                return "";
            }
            if (i != 1365911975
                    || !permission.equals(StringDecryptor.decrypt(""))) {
                return "";
            }
        } else if (!permission.equals(StringDecryptor.decrypt(""))) {
            return "";
        }
        return StringDecryptor.decrypt("");
    }

    // 不做处理
    public static final void onPermissionsDenied(Fragment fragment, String[] permission, int requestCode, PermissionDeniedResult callback) {}

    // 不做处理
    public static final void onPermissionsGranted(Fragment fragment, String[] permission, int requestCode, PermissionDeniedResult callback) {}

    // 不做处理
    public static final void onPermissionsRationale(Fragment fragment, String[] permission, int requestCode, PermissionDeniedResult callback) {}
}
