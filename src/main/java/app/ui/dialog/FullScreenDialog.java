/*
 * Dialog without a title bar that back or an outside touch can cancel, and whose window is resized
 * by the chosen style each time content is set. dismiss acts only while the dialog shows and its
 * Activity host is neither finishing nor destroyed.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenDialog extends Dialog {

    public enum WindowStyle {
        FULL_STYLE,
        HALF_FULL_STYLE,
    }
    /**
     * Read by applyWindowStyle, so set it before setContentView; a later change needs another
     * applyWindowStyle call.
     */
    public WindowStyle style = WindowStyle.FULL_STYLE;
    public Context context;

    public FullScreenDialog(Context context) {
        super(context);
        this.context = context;
        context.getResources();

        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        // A dismiss with a dead host is skipped, and errors from dismissing are ignored.
        if (isShowing()&& isHostAlive()){
            try{
                super.dismiss();
            }catch (Exception e){
            }
        }

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        applyWindowStyle();
    }

    public final boolean isHostAlive(){
        boolean is = true;
        // A context that is not an Activity always counts as alive.
        if( context instanceof Activity ){
            Activity activity = (Activity)context;
            is = !(activity.isDestroyed() || activity.isFinishing() );
        }

        return is;
    }

    public void applyWindowStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();
        switch (style) {
        // full screen dialog
        case FULL_STYLE:
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            break;
        case HALF_FULL_STYLE:
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            break;
        }
        window.setAttributes(params);
        
        // The status bar turns translucent only on API 19 and up, and nothing here removes the
        // flag again.
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
