/*
 * Permission prompt that shows a title, a message, an icon and up to two buttons, and reports the
 * user's choice through PermissionCallback with the requestCode it was built with. The constructor
 * only stores values; onCreate inflates the layout and binds them, so the button fields are null
 * until the dialog has been created. The dialog never dismisses itself on a choice, so closing it
 * is up to the caller.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.storage.Throttle;
import app.config6.CommonLayoutIds;
import app.config6.CommonViewIds;
import app.image.ImageResources;

public class PermissionDialog extends Dialog implements View.OnClickListener{


	public interface PermissionCallback{
		public void onEnable(int requestCode);
		public void onCancel(int requestCode);
	}
    public String title;
    public String message;
    public String cancelText;
    public String enableText;
	public PermissionCallback callback = null;
	public boolean showCancel = true;
	public boolean showEnable = true;

	public TextView cancelButton = null;
	public TextView enableButton = null;

	/**
	 * Passed back unchanged to both callback methods, so one callback can tell several prompts
	 * apart.
	 */
	public int requestCode = -1;

	public PermissionDialog(Context context, PermissionCallback callback, String title, String message, int requestCode, String cancelText, String enableText, boolean showCancel, boolean showEnable) {
		super(context);
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.enableText = enableText;
		this.showCancel = showCancel;
		this.showEnable = showEnable;
		this.callback = callback;
		this.requestCode = requestCode;


	}

	@Override
	public void onBackPressed() {
		// Back counts as cancel when the cancel button is shown and as enable otherwise; super is
		// not called, so back alone does not close the dialog.
		if( showCancel )
			callback.onCancel(requestCode);
		else
			callback.onEnable(requestCode);
	}



	@Override
	public void onClick(View v){
		// Repeated clicks within the throttle window are ignored and leave both buttons active.
		if( !Throttle.allowShort() ) return;

		// After an accepted click both buttons stop taking clicks, so a second button click
		// reaches no callback.
		enableButton.setClickable(false);
		cancelButton.setClickable(false);

		// case labels need compile-time constants, so these CommonViewIds fields have to be
		// constant ints.
		switch (v.getId()){
			case CommonViewIds.enable:
				callback.onEnable(requestCode);
				break;
			case CommonViewIds.cancel:
				callback.onCancel(requestCode);
				break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(CommonLayoutIds.snippet_permission_dialog);

        TextView tv_title = (TextView)findViewById(CommonViewIds.heading);
        TextView tv_message = (TextView)findViewById(CommonViewIds.description);
		cancelButton = (TextView)findViewById(CommonViewIds.cancel);
		enableButton = (TextView)findViewById(CommonViewIds.enable);

        tv_title.setText(title);
        tv_message.setText(message);

        setCancelable(true);


		cancelButton.setVisibility(showCancel?View.VISIBLE:View.GONE);
		enableButton.setVisibility(showEnable?View.VISIBLE:View.GONE);

		cancelButton.setText(cancelText);
		enableButton.setText(enableText);


		enableButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		ImageView icon = (ImageView) findViewById(CommonViewIds.imageView);
		icon.setImageDrawable(ImageResources.getIcon());

	}

	@Override
	public void onStart(){
		super.onStart();
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The height is the full display height from system-wide metrics, not the window's own
		// bounds.
		lp.height = Resources.getSystem().getDisplayMetrics().heightPixels;
		this.getWindow().setAttributes(lp);
	}

}
