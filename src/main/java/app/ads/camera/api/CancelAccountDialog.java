/*
 * Shows a full-width, bottom-anchored dialog with two text actions; each click first dismisses the
 * dialog and then forwards the click to the matching listener if one is set. The dialog cannot be
 * cancelled by back press or an outside touch, so only these two actions close it. Both listeners
 * are public fields; logoutListener also has a setter, while thinkAgainListener is only assigned
 * directly.
 */
package app.ads.camera.api;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public final class CancelAccountDialog extends DialogFragment {
  public View.OnClickListener thinkAgainListener;
  
  public View.OnClickListener logoutListener;
  
  public static final Companion companion = new Companion();
  
  /**
   * Dismissal allows state loss so it works even after the host saved its state; the listener runs
   * after the dismissal.
   */
  public static final void onThinkAgainClicked(CancelAccountDialog dialog, View v) {
    dialog.dismissAllowingStateLoss();
    View.OnClickListener onClickListener = dialog.thinkAgainListener;
    if (onClickListener != null)
      onClickListener.onClick(v); 
  }
  
  public static final void onLogoutClicked(CancelAccountDialog dialog, View v) {
    dialog.dismissAllowingStateLoss();
    View.OnClickListener onClickListener = dialog.logoutListener;
    if (onClickListener != null)
      onClickListener.onClick(v); 
  }
  
  public final int getLayoutId() {
    return AccountDialogLayouts.dialog_cancelation_account;
  }
  
  public final void setLogoutListener(View.OnClickListener listener) {
    logoutListener = listener;
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Feature 1 is Window.FEATURE_NO_TITLE, requested before any content is inflated.
    Dialog dialog = getDialog();
    if (dialog != null)
      dialog.requestWindowFeature(1); 
    Dialog dialog1 = getDialog();
    Window window = (dialog1 == null) ? null : dialog1.getWindow();
    // Without a dialog window no view is inflated and null is returned, so the platform never
    // calls onViewCreated and no clicks are bound.
    if (window == null)
      return null; 
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.windowAnimations = AccountDialogStyles.Animation_Design_BottomSheetDialog;
    // -1 is MATCH_PARENT width, -2 WRAP_CONTENT height and 80 Gravity.BOTTOM; color 0 makes the
    // window background fully transparent.
    attributes.width = -1;
    attributes.height = -2;
    attributes.gravity = 80;
    window.setBackgroundDrawable(new ColorDrawable(0));
    window.setAttributes(attributes);
    Dialog dialog2 = getDialog();
    if (dialog2 != null)
      dialog2.setCancelable(false); 
    Dialog dialog3 = getDialog();
    if (dialog3 != null)
      dialog3.setCanceledOnTouchOutside(false); 
    return inflater.inflate(getLayoutId(), container, false);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getView is the view returned by onCreateView; if an id is missing from the layout that
    // action is left unbound.
    View root = getView();
    TextView thinkAgain = (TextView)((root == null) ? null : root.findViewById(AccountDialogIds.tvThinkAgain));
    if (thinkAgain != null)
      thinkAgain.setOnClickListener(v -> onThinkAgainClicked(this, v)); 
    View root1 = getView();
    TextView logout = (TextView)((root1 == null) ? null : root1.findViewById(AccountDialogIds.tvLogout));
    if (logout != null)
      logout.setOnClickListener(v -> onLogoutClicked(this, v)); 
  }
  
  public static final class Companion {
    public Companion() {}
    
    /**
     * Takes no arguments, so listeners must be set on the returned instance before it is shown.
     */
    public final CancelAccountDialog newInstance() {
      return new CancelAccountDialog();
    }
  }
}
