package app.picker.camera.common.basic;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.picker.camera.common.entity.PickedPhoto;
import app.picker.camera.common.listener.PickResultCallback;
import app.picker.camera.common.listener.OnPermissionDeniedListener;
import app.picker.camera.common.listener.PermissionCallback;
import app.picker.camera.common.style.PickerStyle;
import app.picker.camera.common.ui.PickerActivity;

/**
 * One pick request of the photo picker: what may be picked and how the page looks, and the
 * callback that gets the picked photos. {@link #forResult} opens the picker page.
 */
public final class PickRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, PickRequest> PENDING = new ConcurrentHashMap<>();

    public final Activity activity;
    public final int type;
    public final int id = NEXT_ID.getAndIncrement();
    public ImageEngine imageEngine;
    /** What the pick is for, as the caller counts it (1 snap edit, 2 edit, 4 music album). */
    public int mode;
    public boolean cameraEnabled;
    public PickerStyle style = new PickerStyle();
    public int maxCount = 1;
    public boolean previewEnabled;
    public PermissionCallback permissionInterceptor;
    public OnPermissionDeniedListener permissionDeniedListener;
    public PickResultCallback<PickedPhoto> callback;

    PickRequest(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public PickRequest setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PickRequest setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public PickRequest setCameraEnabled(boolean enabled) {
        this.cameraEnabled = enabled;
        return this;
    }

    public PickRequest setStyle(PickerStyle style) {
        this.style = style == null ? new PickerStyle() : style;
        return this;
    }

    public PickRequest setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    public PickRequest setPreviewEnabled(boolean enabled) {
        this.previewEnabled = enabled;
        return this;
    }

    public PickRequest setPermissionInterceptor(PermissionCallback interceptor) {
        this.permissionInterceptor = interceptor;
        return this;
    }

    public PickRequest setPermissionDeniedListener(OnPermissionDeniedListener listener) {
        this.permissionDeniedListener = listener;
        return this;
    }

    /** Opens the picker; callback gets the picked photos, or a cancel when it is left. */
    public void forResult(PickResultCallback<PickedPhoto> callback) {
        this.callback = callback;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PENDING.put(id, this);
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_REQUEST, id);
        activity.startActivity(intent);
        if (style.animationOptions.enterAnimation != 0) {
            activity.overridePendingTransition(style.animationOptions.enterAnimation, 0);
        }
    }

    /** The request the picker page was opened for. */
    public static PickRequest get(int id) {
        return PENDING.get(id);
    }

    /** Forgets the request once the page has delivered its result. */
    public static void done(int id) {
        PENDING.remove(id);
    }
}
