/*
 * Stand-in for the closed "chaos" web-bridge library's base plugin (com.chaos.library.embedded),
 * the plugin the bridge script reaches as "BasePlugin". Answers the base actions from the platform
 * and passes customAction to the action the host set on the bridge.
 */
package com.chaos.library.embedded;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.plugin.ActionCallback;
import app.bridge.plugin.Plugin2;
import app.bridge.plugin.PluginResult;
import app.bridge.plugin.action.ActionNames;
import app.bridge.plugin.action.BridgeAction;
import app.bridge.plugin.engine.BridgeEngine;
import app.webview.util.JsWebViewFragment;

public class BasicPlugin extends Plugin2 {

    public BasicPlugin(Context context, BridgeEngine engine) {
        super(context, engine);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String exec(String action, JSONObject rawArgs, ActionCallback callback) throws JSONException {
        JSONObject args = rawArgs == null ? new JSONObject() : rawArgs;
        Context context = getContext();
        if (ActionNames.ACTION_GET_VERSION_NAME.equals(action)) {
            PackageInfo info = packageInfo(context, context.getPackageName());
            return info == null ? "" : info.versionName;
        } else if (ActionNames.ACTION_GET_VERSION_CODE.equals(action)) {
            PackageInfo info = packageInfo(context, context.getPackageName());
            return info == null ? "0" : String.valueOf(info.versionCode);
        } else if (ActionNames.ACTION_CHECK_IS_INSTALLED.equals(action)) {
            return String.valueOf(packageInfo(context, args.optString("packageName")) != null);
        } else if (ActionNames.ACTION_CLOSE_PAGE.equals(action)) {
            final Activity activity = getEngine() == null ? null : getEngine().getActivity();
            if (activity != null) {
                activity.runOnUiThread(activity::finish);
            }
            return "true";
        } else if (ActionNames.ACTION_COPY_CLIPBOARD.equals(action)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return "false";
            }
            clipboard.setPrimaryClip(ClipData.newPlainText("content", args.optString("content")));
            return "true";
        } else if (ActionNames.ACTION_SHOW_TOAST.equals(action)) {
            final String content = args.optString("content");
            final Activity activity = getEngine() == null ? null : getEngine().getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> Toast.makeText(activity, content, Toast.LENGTH_SHORT).show());
            }
            return "true";
        } else if (ActionNames.ACTION_GET_SYSTEM_INFO.equals(action)) {
            JSONObject info = new JSONObject();
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("release", Build.VERSION.RELEASE);
            info.put("packageName", context.getPackageName());
            info.put("language", context.getResources().getConfiguration().locale.toString());
            return info.toString();
        } else if (ActionNames.ACTION_CUSTOM.equals(action)) {
            BridgeAction handler = getEngine() instanceof JsWebViewFragment
                    ? ((JsWebViewFragment) getEngine()).getAction() : null;
            if (handler == null) {
                callback.sendResult(new PluginResult(PluginResult.Status.INVALID_ACTION, action));
                return null;
            }
            return handler.handle(args.optString("action"), args, callback);
        }
        callback.sendResult(new PluginResult(PluginResult.Status.INVALID_ACTION, action));
        return null;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
