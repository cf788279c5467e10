/*
 * Shows a centered, full-width dialog with a native ad slot and a watch-video row, with the
 * subscribe row hidden. onCreateView sets up the window and key handling before the layout is
 * inflated. onViewCreated then makes the ad container visible, starts an ad load into it, logs an
 * ad event and wires the three click targets. Each click dismisses the dialog first and then runs
 * its callback field if one is set. Callbacks are read at click time, so they may be assigned at
 * any point before a click.
 */
package app.ratedialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.mmxjandroid.txcameracts.R;

import ad.flow.nativead.AdPresenter;
import app.ad.util.AdPlacementUtils;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.media.DensityUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShotAdDialog extends DialogFragment {
   /**
    * Optional presenter set from outside. When it is null, onViewCreated builds one for this view
    * only and does not store it here.
    */
   public AdPresenter adPresenter;
   /**
    * Each callback may be null, in which case the matching click just closes the dialog.
    */
   public Function0<Unit> subscribeCallback;
   public Function0<Unit> watchVideoCallback;
   public Function0<Unit> cancelCallback;

   /**
    * Dismissal is requested before cancelCallback runs. The state-loss variant avoids an exception
    * when the host has already saved its state.
    */
   public static final void onCloseClick$lambda$2(ShotAdDialog this$0, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismissAllowingStateLoss();
      Function0<Unit> callback = this$0.cancelCallback;
      if (callback != null) {
         callback.invoke();
      }
   }

   public static final void onSubscribeClick$lambda$0(ShotAdDialog this$0, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismissAllowingStateLoss();
      Function0<Unit> callback = this$0.getSubscribeCallback();
      if (callback != null) {
         callback.invoke();
      }

   }

   public static final void onWatchVideoClick$lambda$1(ShotAdDialog this$0, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismissAllowingStateLoss();
      Function0<Unit> callback = this$0.getWatchVideoCallback();
      if (callback != null) {
         callback.invoke();
      }

   }

   // Closes on back (key code 4) and consumes every key event.
   public static final boolean onDialogKey$lambda$4(ShotAdDialog this$0, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Back dismisses without running cancelCallback, because only the close button runs it.
      // Returning true also keeps the Dialog's own back handling from running.
      if (keyCode == 4) {
         this$0.dismissAllowingStateLoss();
      }

      return true;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         // Feature 1 (no title) has to be requested before content is set, which is why this runs
         // before the layout is inflated.
         dialog.requestWindowFeature(1);
      }

      dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            Context context = window.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // 30 dp of left and right padding on the decor view insets the full-width window from
            // both screen edges.
            int padding = (int)DensityUtil.dp2px(context, 30.0F);
            window.getDecorView().setPadding(padding, 0, padding, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and gravity 17 is CENTER.
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 17;
            // A transparent background leaves the inflated layout as the only visible surface.
            window.setBackgroundDrawable(new ColorDrawable(0));
         }
      }

      dialog = this.getDialog();
      if (dialog != null) {
         dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onDialogKey$lambda$4(this, dialogInterface, keyCode, keyEvent));
      }

      return inflater.inflate(R.layout.qe, container, false);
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
         // getView() here is the view returned by onCreateView. Each lookup is cast without a
         // check, so the layout must hold these ids as these view types, or this method throws.
         found = root.findViewById(com.filter.camera.lite.R.id.shot_ad_view);
      }

      ((FrameLayout)found).setVisibility(0);
      root = this.getView();
      if (root == null) {
         found = null;
      } else {
         found = root.findViewById(com.filter.camera.lite.R.id.ll_subscribe);
      }

      ((LinearLayout)found).setVisibility(8);
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "view.context");
      // The 20 dp top margin applies only when the watch-video row's params are ConstraintLayout
      // params. For any other parent the margin stays unchanged.
      int topMargin = (int)DensityUtil.dp2px(context, 20.0F);
      root = this.getView();
      if (root == null) {
         found = null;
      } else {
         found = root.findViewById(com.filter.camera.lite.R.id.ll_watch_video);
      }

      ViewGroup.LayoutParams layoutParams = ((RelativeLayout)found).getLayoutParams();
      ViewGroup.MarginLayoutParams marginParams;
      if (layoutParams instanceof ConstraintLayout.LayoutParams) {
         marginParams = (ConstraintLayout.LayoutParams)layoutParams;
      } else {
         marginParams = null;
      }

      if (marginParams != null) {
         marginParams.topMargin = topMargin;
      }

      AdPresenter presenter = this.adPresenter;
      if (presenter == null) {
         View adRoot = this.getView();
         View adContainer;
         if (adRoot == null) {
            adContainer = null;
         } else {
            adContainer = adRoot.findViewById(com.filter.camera.lite.R.id.shot_ad_view);
         }

         // Placement 63 serves both as the presenter's id and as the key for its ad unit lookup.
         // The ad renders into shot_ad_view, which was made visible above.
         presenter = new AdPresenter(view.getContext(), 63, AdPlacementUtils.getAdUnitId(63), AdPresenter.AdSize.SHOT_SMALL, (FrameLayout)adContainer);
      }

      presenter.loadAd();
      // Logged once per view creation, right after the load starts and regardless of whether an ad
      // arrives.
      EventTrackerKt.logPositionDetailDefaults("operation_native_ad", null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
      root = this.getView();
      View clickTarget;
      if (root == null) {
         clickTarget = null;
      } else {
         // The subscribe row was set GONE above but still gets its listener.
         clickTarget = root.findViewById(com.filter.camera.lite.R.id.ll_subscribe);
      }

      ((LinearLayout)clickTarget).setOnClickListener(v -> onSubscribeClick$lambda$0(this, v));
      root = this.getView();
      if (root == null) {
         clickTarget = null;
      } else {
         clickTarget = root.findViewById(com.filter.camera.lite.R.id.ll_watch_video);
      }

      ((RelativeLayout)clickTarget).setOnClickListener(v -> onWatchVideoClick$lambda$1(this, v));
      root = this.getView();
      if (root == null) {
         found = null;
      } else {
         found = root.findViewById(com.filter.camera.lite.R.id.iv_close);
      }

      ((ImageView)found).setOnClickListener(v -> onCloseClick$lambda$2(this, v));
   }

   public final Function0<Unit> getSubscribeCallback() {
      return this.subscribeCallback;
   }

   public final Function0<Unit> getWatchVideoCallback() {
      return this.watchVideoCallback;
   }

   public final void setSubscribeCallback(Function0<Unit> callback) {
      this.subscribeCallback = callback;
   }

   public final void setWatchVideoCallback(Function0<Unit> callback) {
      this.watchVideoCallback = callback;
   }

   /** Run after the dialog was closed without choosing an action. */
   public final void setOnCancelListener(Function0<Unit> callback) {
      // Only the close button runs this. A back press dismisses without it.
      this.cancelCallback = callback;
   }

   /** Run after the user chose to watch the video. */
   public final void setOnConfirmListener(Function0<Unit> callback) {
      // Writes the same watchVideoCallback field as setWatchVideoCallback, so whichever is called
      // last decides what runs.
      setWatchVideoCallback(callback);
   }
}
