/*
 * Shows a full-width dialog anchored to the bottom of the screen with three text choices: lock
 * screen, wallpaper and both. Each choice dismisses the dialog and then runs its matching callback
 * if one is set. show() adds the fragment only when it is not already added and logs a page event
 * with that add. Window size, position and background are applied in onActivityCreated, once the
 * dialog and its window exist.
 */
package app.ratedialog.ui;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.bridge.EventTrackerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperDialog extends DialogFragment {
   /**
    * Any callback may be null, in which case its choice only closes the dialog.
    */
   public Function0<Unit> wallpaperCallback;
   public Function0<Unit> bothCallback;
   public Function0<Unit> lockScreenCallback;


   /**
    * Dismissal is requested before the callback runs. The state-loss variant does not throw once
    * the host has saved its state.
    */
   public static final void onLockScreenClick$lambda$2(WallpaperDialog this$0, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismissAllowingStateLoss();
      Function0<Unit> callback = this$0.getLockScreenCallback();
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onWallpaperClick$lambda$1(WallpaperDialog this$0, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismissAllowingStateLoss();
      Function0<Unit> callback = this$0.getWallpaperCallback();
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onBothClick$lambda$0(WallpaperDialog this$0, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismissAllowingStateLoss();
      Function0<Unit> callback = this$0.getBothCallback();
      if (callback != null) {
         callback.invoke();
      }

   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // getDialog() can be null, and so can the window. In either case the window keeps its
      // default size and background.
      Dialog dialog = this.getDialog();
      Window window;
      if (dialog == null) {
         window = null;
      } else {
         window = dialog.getWindow();
      }

      if (window != null) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         // Null attributes end the method early, before the transparent background is set.
         if (attributes == null) {
            return;
         }

         // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and gravity 80 is BOTTOM. setAttributes is what
         // applies the edited params to the window.
         attributes.width = -1;
         attributes.height = -2;
         attributes.gravity = 80;
         window.setAttributes(attributes);
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(R.layout.qh, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      View root = this.getView();
      View found;
      if (root == null) {
         found = null;
      } else {
         // The casts are unchecked, so the layout must contain all three ids as TextViews, or a
         // missing or different view throws here.
         found = root.findViewById(com.filter.camera.lite.R.id.tv_set_lock_screen);
      }

      ((TextView)found).setOnClickListener(v -> onLockScreenClick$lambda$2(this, v));
      root = this.getView();
      if (root == null) {
         found = null;
      } else {
         found = root.findViewById(com.filter.camera.lite.R.id.tv_set_as_wallpaper);
      }

      ((TextView)found).setOnClickListener(v -> onWallpaperClick$lambda$1(this, v));
      root = this.getView();
      if (root == null) {
         found = null;
      } else {
         found = root.findViewById(com.filter.camera.lite.R.id.tv_set_both);
      }

      ((TextView)found).setOnClickListener(v -> onBothClick$lambda$0(this, v));
   }

   @Override
   public void show(FragmentManager manager, String tag) {
      Intrinsics.checkNotNullParameter(manager, "manager");
      // A second show() while the fragment is already added does nothing and logs nothing, so
      // repeated calls cannot stack copies.
      if (!this.isAdded()) {
         FragmentTransaction transaction = manager.beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
         transaction.add(this, tag);
         // commitAllowingStateLoss does not throw after the host saved its state. It runs
         // asynchronously, so isAdded() can stay false for a moment and a very quick second call
         // could still pass the check.
         transaction.commitAllowingStateLoss();
         // The event is logged per successful add request, not per time the dialog becomes
         // visible.
         EventTrackerKt.logPositionNameOnly("pg_setbg");
      }

   }

   public final Function0<Unit> getWallpaperCallback() {
      return this.wallpaperCallback;
   }

   public final Function0<Unit> getBothCallback() {
      return this.bothCallback;
   }

   public final void setWallpaperCallback(Function0<Unit> callback) {
      this.wallpaperCallback = callback;
   }

   public final Function0<Unit> getLockScreenCallback() {
      return this.lockScreenCallback;
   }

   public final void setLockScreenCallback(Function0<Unit> callback) {
      this.lockScreenCallback = callback;
   }

   public final void setBothCallback(Function0<Unit> callback) {
      this.bothCallback = callback;
   }
}
