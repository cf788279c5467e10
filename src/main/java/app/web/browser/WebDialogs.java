package app.web.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;

import java.util.Enumeration;
import java.util.Vector;

import app.ads.camera.module.StringDecryptor;
import app.search.dialog.SearchWebPermissionDialog;
import app.search.dialog.SearchWebPermissionDialog.DialogActionListener;
import app.search.res.StringIds;

public class WebDialogs {
    /**
     * 显示警告对话框
     */
    public static void showAlert(Context context, String title, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });

        builder.show();
    }

    /**
     * 显示地理位置权限提示
     */
    public static final void showGeolocationPrompt(Activity activity,
            final String origin, final GeolocationPermissions.Callback callback) {
        final SearchWebPermissionDialog dialog = new SearchWebPermissionDialog(activity);
        dialog.show();
        dialog.setDescription(origin + " "
                + activity.getResources().getString(StringIds.geolocation_permissions_prompt_message));
        dialog.setConfirmText(StringIds.geolocation_permissions_prompt_share);
        dialog.setCancelText(StringIds.geolocation_permissions_prompt_dont_share);
        dialog.adjustLayoutWidth();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        dialog.dismiss();
                        if (callback != null) {
                            callback.invoke(origin, false, false);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.invoke(origin, true, true);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.invoke(origin, false, false);
                }
            }
        });
    }

    /**
     * 显示SSL错误对话框
     */
    public static void showSslErrorDialog(Context context, final SslErrorListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(StringIds.ssl_dialog_error_title));
        builder.setMessage(context.getString(StringIds.ssl_dialog_error_message));
        builder.setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                listener.onProceed();
            }
        });
        builder.setNegativeButton(StringIds.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                listener.onDeny();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
        builder.show();
    }

    /**
     * SSL错误回调接口
     */
    public interface SslErrorListener {
        void onProceed();

        void onDeny();

        void onCancel();
    }

    /**
     * 显示确认对话框
     */
    public static final void showConfirm(Context context, String title, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(StringIds.common_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        builder.setNegativeButton(StringIds.common_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        builder.show();
    }

    /**
     * 显示Android 21+的权限请求（摄像头、麦克风等）
     */
    @SuppressLint("NewApi")
    @TargetApi(21)
    public static final void showPermissionRequest(Activity activity, final PermissionRequest request) {
        if (request == null) {
            return;
        }

        // 获取请求的资源列表
        String[] requestStrs = request.getResources();
        Vector<String> types = new Vector<String>();
        for (String requestResource : requestStrs) {
            if (requestResource.equals(StringDecryptor.decrypt(""))) {
                types.add(activity.getResources().getString(StringIds.resource_video_capture));
            } else if (requestResource.equals(StringDecryptor.decrypt(""))) {
                types.add(activity.getResources().getString(StringIds.resource_audio_capture));
            } else if (requestResource.equals(StringDecryptor.decrypt(""))) {
                types.add(activity.getResources().getString(StringIds.resource_protected_media_id));
            }
        }

        if (types.isEmpty()) {
            return;
        }

        // 构建权限消息
        Enumeration<String> enumeration = types.elements();
        StringBuilder buffer = new StringBuilder(enumeration.nextElement());
        if (enumeration.hasMoreElements()) {
            buffer.append(StringDecryptor.decrypt(""));
            buffer.append(enumeration.nextElement());
        }
        String message = request.getOrigin() + buffer.toString();

        // 显示权限对话框
        final SearchWebPermissionDialog dialog = new SearchWebPermissionDialog(activity);
        dialog.show();
        dialog.setDescription(message);
        dialog.setConfirmText(StringIds.common_accept);
        dialog.setCancelText(StringIds.common_decline);
        dialog.adjustLayoutWidth();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        dialog.dismiss();
                        request.deny();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                request.grant(request.getResources());
            }

            @Override
            public void onCancel() {
                request.deny();
            }
        });
    }
}
