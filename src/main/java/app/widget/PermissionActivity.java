/*
 * Hosts a full-screen permission guide that another activity opens for a result, choosing a
 * permission set by an integer type passed in the intent. onCreate turns the type into a list of
 * CameraParams and either settles the result at once (when every listed permission is already
 * held) or shows a PermissionGuideDialog fragment. Closing that fragment, its exit button or the
 * secondary permission dialog's callbacks decide the result code: RESULT_OK, 9001, or the default
 * when nothing is set. The pendingRecheck flag links the secondary dialog's grant callback to the
 * next onResume, where the check runs again.
 */
package app.widget;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import app.ui.common.feature.permission.Strings;
import app.ui.common.feature.permission.Ids;
import app.camera.permission.PermissionGuideDialog;
import app.camera.permission.PermissionCallback;
import app.camera.permission.CameraParams;
import app.ui.common.feature.permission.PermissionPageLayouts;
import app.ui.common.feature.permission.Drawables;
import app.camera.permission.GlobalState;
import app.ui.common.feature.permission.Anims;
import app.camera.permission.PermissionRequester;
import app.ui.common.feature.permission.Colors;
import app.cache.storage.EventBus;
import app.cutout.dialog.PermissionDialog;
import app.ui.immersive.BaseImmersiveActivity;
import app.cache.runtime.AppContextHolder;
import app.hook.core.PermissionState;

public class PermissionActivity extends BaseImmersiveActivity {

    /**
     * 从源界面跳转
     */
    public static void start(Activity activity, int type, String formSource, boolean autoFinsh) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("auto_finsh_parent", autoFinsh);
        intent.putExtra("form_source", formSource);
        activity.startActivityForResult(intent, 9000, ActivityOptions.makeCustomAnimation(activity, Anims.slide_in_from_bottom, Anims.no_animation).toBundle());
    }

    /**
     * Same as start, with no extra behaviour.
     */
    public static void showDialog(Activity activity, int type, String formSource, boolean autoFinsh) {
        start(activity, type, formSource, autoFinsh);
    }

    /**
     * Same as start, with no extra behaviour.
     */
    public static void launch(Activity activity, int type, String formSource, boolean autoFinsh) {
        start(activity, type, formSource, autoFinsh);
    }

    /**
     * Kept across calls so onNewIntent reuses the same fragment instance rather than creating a
     * new one.
     */
    public PermissionGuideDialog listDialog;
    /**
     * Held so checkGranted can tell whether the secondary dialog is already on screen and avoid
     * stacking a second one.
     */
    public PermissionDialog permissionDialog;
    /**
     * Stays null when the type is outside 0 to 4, in which case checkGranted skips its check and
     * returns false.
     */
    public List<CameraParams> permissionItems = null;
    /**
     * Selects both the permission list built in onCreate and the check done in finishWithResult;
     * it defaults to 0 when the extra is missing.
     */
    public int type;
    public String formSource;
    /**
     * When false, finishWithResult and the exit button set no result, so the caller receives the
     * default RESULT_CANCELED.
     */
    public boolean autoFinishParent;
    /**
     * Set by the secondary dialog's grant callback and never cleared in this class, so every later
     * onResume runs checkGranted again.
     */
    public boolean pendingRecheck = false;
    public boolean initialized;

    @Override
    public int getLayoutId() {
        return PermissionPageLayouts.activity_empty;
    }

    /**
     * 关闭 Activity 时，播放底部滑出的动画
     */
    @Override
    public void finish() {
        // The transition override is called after super.finish so it applies to this closing
        // transition: nothing animates in and this screen slides down.
        super.finish();
        overridePendingTransition(0, Anims.slide_out_to_bottom);
    }

    /**
     * 屏蔽返回按钮
     */
    @Override
    public void onBackPressed() { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1100 triggers the event; any other result is passed to super and
        // otherwise ignored.
        if (requestCode == 1100) {
            EventBus.post(new EventBus.CutoutEvent<>(1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialized = false;

        if (getIntent() != null) {
            // Extras are read before the switch because the type chosen here decides which builder
            // fills permissionItems.
            type = getIntent().getIntExtra("type", 0);
            formSource = getIntent().getStringExtra("form_source");
            autoFinishParent = getIntent().getBooleanExtra("auto_finsh_parent", false);
        }

        // Example: type 1 gives two items, camera then storage; type 7 matches no case and leaves
        // permissionItems null.
        switch (type) {
            case 0:
                permissionItems = buildDefaultPermissions();
                break;
            case 1:
                permissionItems = buildCameraAndStoragePermissions();
                break;
            case 2:
                permissionItems = buildLocationPermissions();
                break;
            case 3:
                permissionItems = buildStoragePermissions();
                break;
            case 4:
                permissionItems = buildCalendarPermissions();
                break;
            default:
                break;
        }

        // checkGranted returns true when it has already finished the activity or shown the
        // secondary dialog, so the guide fragment is shown only when it returns false, which
        // includes every app targeting API 23 or later.
        if (!checkGranted()) {
            showDialog();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent shows the guide again with the fields set in onCreate; the incoming
        // intent's extras are not read.
        showDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 二次确认框选择继续授权后，回到此界面时重新检测权限
        if (pendingRecheck) {
            checkGranted();
        }
    }

    @Override
    public void setupStatusBar() {
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        // The builder calls only record settings; init() at the end applies them, so it has to
        // stay last.
        statusBarHelper.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        statusBarHelper.statusBarColor(Colors.colorAccent);
        statusBarHelper.statusBarDarkFont(true);
        statusBarHelper.init();
    }

    public final void showDialog() {
        if (listDialog == null) {
            listDialog = new PermissionGuideDialog();
        }
        // init is called on every show, so the fragment always gets the current item list and
        // source even when the instance is reused.
        listDialog.init(PermissionActivity.this, permissionItems, formSource);
        // replace swaps out whatever sits in the container, so repeated calls leave one guide
        // fragment; commitAllowingStateLoss lets the commit proceed even after the activity state
        // has been saved, such as when a new intent arrives.
        getSupportFragmentManager().beginTransaction().replace(Ids.fragment_container, listDialog, "PermissionListDialog")
                .commitAllowingStateLoss();
        listDialog.setExitClickListener(v -> {
            // With autoFinishParent the exit button reports 9001 no matter what has been granted;
            // without it no result is set.
            if (autoFinishParent) {
                setResult(9001);
            }
            GlobalState.holder.dismiss(0);
            finish();
        });
        // Dismissing the guide any other way goes through finishWithResult, which re-reads the
        // real permission state.
        listDialog.setDismissListener(dialog -> finishWithResult());
    }

    public final void finishWithResult() {
        // Without autoFinishParent no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (!autoFinishParent) {
            finish();
            return;
        }

        boolean allGranted = false;
        app.hook.core.PermissionRequester requester = app.hook.core.PermissionRequester.with(this);

        switch (type) {
            case 0:
            case 3:
                // Apps targeting below API 23 are checked through PermissionChecker; newer targets
                // use the requester's state.
                if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                    allGranted = PermissionChecker.PERMISSION_GRANTED == PermissionChecker.checkPermission(PermissionActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Binder.getCallingPid(), Binder.getCallingUid(),
                            getPackageName());
                } else {
                    // Only WRITE_EXTERNAL_STORAGE is checked here, though the type 0 and type 3
                    // lists also hold READ_EXTERNAL_STORAGE.
                    allGranted = PermissionState.GRANTED == requester.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case 1:
                PermissionState cameraState = requester.checkPermission(Manifest.permission.CAMERA);
                PermissionState storageState = requester.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Both must be GRANTED; for example, camera granted but storage denied gives false
                // and so result 9001.
                allGranted = PermissionState.GRANTED == cameraState && PermissionState.GRANTED == storageState;
                break;
            case 2:
                // The pair is checked in a single call and compared with GRANTED as one state.
                allGranted = PermissionState.GRANTED == requester.checkPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
                break;
            // Type 4 and any unknown type leave allGranted false, so the caller always gets 9001
            // from this path.
            default:
                break;
        }

        if (!allGranted) {
            setResult(9001);
        } else {
            // 所有权限都授予了，返还 RESULT_OK
            setResult(RESULT_OK);
        }

        finish();
    }

    /**
     * 检测所需权限，如果已经全部拥有则直接返回结果，否则弹出二次确认框
     * @return 是否已经处理
     */
    public final boolean checkGranted() {
        // 检测是否拥有全部必须权限
        if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                && permissionItems != null) {
            // Starts true so that an empty list, or items with no permissions, count as fully
            // granted.
            boolean allGranted = true;
            for (CameraParams item : permissionItems) {
                // Null items and items with no permission array are skipped rather than failing
                // the check.
                if (item == null || item.permissions == null) {
                    continue;
                }
                for (String permission : item.permissions) {
                    if (PermissionChecker.PERMISSION_GRANTED != PermissionChecker.checkPermission(PermissionActivity.this,
                            permission, Binder.getCallingPid(), Binder.getCallingUid(), getPackageName())) {
                        allGranted = false;
                        // The break leaves only the inner loop; allGranted stays false, so the
                        // remaining items cannot change the outcome.
                        break;
                    }
                }
            }

            // 权限都已获取，直接返回结果
            if (allGranted) {
                setResult(RESULT_OK);
                finish();
                return true;
            } else {
                // Returns without creating another dialog while one is already showing, such as on
                // a repeated onResume.
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    return true;
                }

                permissionDialog = PermissionRequester.showPermissionDialog(PermissionActivity.this, permissionItems,
                        new PermissionCallback() {
                    @Override
                    public void onGranted(String[] permissions) {
                        // 记录标记，onResume 时重新检测
                        pendingRecheck = true;
                    }

                    @Override
                    public void onDenied(String[] permissions) {
                        // A denial reports 9001 only with autoFinishParent; otherwise it reports
                        // RESULT_OK even though permissions were refused.
                        if (autoFinishParent) {
                            setResult(9001);
                        } else {
                            setResult(RESULT_OK);
                        }
                        finish();
                    }
                });
            }
            // True here means the secondary dialog is now up, which stops onCreate from also
            // showing the guide fragment.
            return true;
        }
        // Reached for apps targeting API 23 or later and whenever permissionItems is null.
        return false;
    }

    /**
     * Used for type 0; it builds a single required storage item with the same contents as
     * buildStoragePermissions, and every call returns a new list.
     */
    public final List<CameraParams> buildDefaultPermissions() {
        List<CameraParams> items = new ArrayList<>();
        // Colours are resolved through the application context's Resources, so they do not depend
        // on this activity's theme.
        Resources resources = AppContextHolder.getAppContext().getResources();

        CameraParams storage = new CameraParams();
        // The order here is the order checkGranted tests them in.
        storage.permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, };
        storage.required = true;
        storage.titleRes = Strings.permission_storage_title;
        storage.titleColor = resources.getColor(Colors.permission_color_title);
        storage.textColor = resources.getColor(Colors.white);
        storage.subtitleRes = Strings.permission_storage_title_sub;
        storage.subtitleColor = resources.getColor(Colors.permission_color_title);
        storage.iconColor = resources.getColor(Colors.white);
        storage.groupColor = resources.getColor(Colors.permission_color_storage);
        storage.jpegQuality = resources.getColor(Colors.permission_color_common);
        storage.iconRes = Drawables.ic_permission_storage;
        storage.selectedIconRes = Drawables.ic_permission_storage_selected;
        items.add(storage);
        return items;
    }

    /**
     * Used for type 4; the calendar item takes its own title strings but reuses the storage group
     * colour and storage icons.
     */
    public final List<CameraParams> buildCalendarPermissions() {
        List<CameraParams> items = new ArrayList<>();
        Resources resources = AppContextHolder.getAppContext().getResources();

        CameraParams storage = new CameraParams();
        storage.permissions = new String[] { Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, };
        storage.required = true;
        storage.titleRes = Strings.permission_calendar_title;
        storage.titleColor = resources.getColor(Colors.permission_color_title);
        storage.textColor = resources.getColor(Colors.white);
        storage.subtitleRes = Strings.permission_calendar_title_sub;
        storage.subtitleColor = resources.getColor(Colors.permission_color_title);
        storage.iconColor = resources.getColor(Colors.white);
        storage.groupColor = resources.getColor(Colors.permission_color_storage);
        storage.jpegQuality = resources.getColor(Colors.permission_color_common);
        storage.iconRes = Drawables.ic_permission_storage;
        storage.selectedIconRes = Drawables.ic_permission_storage_selected;
        items.add(storage);
        return items;
    }

    /**
     * Used for type 1; camera comes first, so the guide lists it before storage and checkGranted
     * checks it first.
     */
    public final List<CameraParams> buildCameraAndStoragePermissions() {
        List<CameraParams> items = new ArrayList<>();
        Resources resources = AppContextHolder.getAppContext().getResources();

        CameraParams camera = new CameraParams();
        camera.permissions = new String[] { Manifest.permission.CAMERA };
        camera.required = true;
        camera.titleRes = Strings.permission_camera_title;
        camera.titleColor = resources.getColor(Colors.permission_color_title);
        camera.textColor = resources.getColor(Colors.white);
        camera.subtitleRes = Strings.permission_camera_title_sub;
        camera.subtitleColor = resources.getColor(Colors.permission_color_title);
        camera.iconColor = resources.getColor(Colors.white);
        camera.groupColor = resources.getColor(Colors.permission_color_camera);
        camera.jpegQuality = resources.getColor(Colors.permission_color_common);
        camera.iconRes = Drawables.ic_permission_camera;
        camera.selectedIconRes = Drawables.ic_permission_camera_selected;
        items.add(camera);

        CameraParams storage = new CameraParams();
        storage.permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, };
        storage.required = true;
        storage.titleRes = Strings.permission_storage_title;
        storage.titleColor = resources.getColor(Colors.permission_color_title);
        storage.textColor = resources.getColor(Colors.white);
        storage.subtitleRes = Strings.permission_storage_title_sub;
        storage.subtitleColor = resources.getColor(Colors.permission_color_title);
        storage.iconColor = resources.getColor(Colors.white);
        storage.groupColor = resources.getColor(Colors.permission_color_storage);
        storage.jpegQuality = resources.getColor(Colors.permission_color_common);
        storage.iconRes = Drawables.ic_permission_storage;
        storage.selectedIconRes = Drawables.ic_permission_storage_selected;
        items.add(storage);
        return items;
    }

    /**
     * Used for type 3; its contents match buildDefaultPermissions.
     */
    public final List<CameraParams> buildStoragePermissions() {
        List<CameraParams> items = new ArrayList<>();
        Resources resources = AppContextHolder.getAppContext().getResources();

        CameraParams storage = new CameraParams();
        storage.permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, };
        storage.required = true;
        storage.titleRes = Strings.permission_storage_title;
        storage.titleColor = resources.getColor(Colors.permission_color_title);
        storage.textColor = resources.getColor(Colors.white);
        storage.subtitleRes = Strings.permission_storage_title_sub;
        storage.subtitleColor = resources.getColor(Colors.permission_color_title);
        storage.iconColor = resources.getColor(Colors.white);
        storage.groupColor = resources.getColor(Colors.permission_color_storage);
        storage.jpegQuality = resources.getColor(Colors.permission_color_common);
        storage.iconRes = Drawables.ic_permission_storage;
        storage.selectedIconRes = Drawables.ic_permission_storage_selected;
        items.add(storage);
        return items;
    }

    /**
     * Used for type 2; coarse and fine location go in one item, matching the pair that
     * finishWithResult checks together.
     */
    public final List<CameraParams> buildLocationPermissions() {
        List<CameraParams> items = new ArrayList<>();
        Resources resources = AppContextHolder.getAppContext().getResources();

        CameraParams location = new CameraParams();
        location.permissions = new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        location.required = true;
        location.titleRes = Strings.permission_location_title;
        location.titleColor = resources.getColor(Colors.permission_color_title);
        location.textColor = resources.getColor(Colors.white);
        location.subtitleRes = Strings.permission_location_title_sub;
        location.subtitleColor = resources.getColor(Colors.permission_color_title);
        location.iconColor = resources.getColor(Colors.white);
        location.groupColor = resources.getColor(Colors.permission_color_location);
        location.jpegQuality = resources.getColor(Colors.permission_color_common);
        location.iconRes = Drawables.ic_permission_location;
        location.selectedIconRes = Drawables.ic_permission_location_selected;
        items.add(location);
        return items;
    }
}
