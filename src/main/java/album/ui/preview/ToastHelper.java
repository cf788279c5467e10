/*
 * Builds a custom toast from a layout with the given message, duration and top padding, stretched
 * to the screen's width. One shared Toast is kept in currentToast, and any previous one is
 * cancelled before a new one is created. The caller still has to call show() on the returned
 * toast, as @CheckResult signals.
 */
package album.ui.preview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.gallery.guide.item.GalleryViewIds;
import app.gallery.guide.item.GalleryLayouts;

public class ToastHelper {

    public static Toast currentToast;

    @CheckResult
    public static Toast makeToast(@NonNull Context context, @NonNull String message, int duration, int top) {
        // 先判断Toast是否为空   为空则创建一个 不为空 则cancle 时 置为null
        if (currentToast == null) {
            currentToast = new Toast(context);
        } else {
            // A previous toast still on screen is cancelled and replaced, never reused.
            currentToast.cancel();
            currentToast = null;
            currentToast = new Toast(context);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载module中的布局
        View origin = inflater.inflate(GalleryLayouts.layout_toast_album_select_max, null);
        // The top padding sets how far below the view's top edge the text appears.
        origin.setPadding(0,top,0,0);
        TextView textView = origin.findViewById(GalleryViewIds.toast_text);
        textView.setText(message);


        // 设置toast布局
        currentToast.setView(origin);
        currentToast.setDuration(duration);
        currentToast.setGravity(Gravity.FILL, 0, 0);
        // The width is the full screen width from DensityUtil, and the height wraps the text.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                (int) app.media.DensityUtil.getScreenWidth(context)
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        currentToast.getView().setLayoutParams(params);
        currentToast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return currentToast;
    }

}
