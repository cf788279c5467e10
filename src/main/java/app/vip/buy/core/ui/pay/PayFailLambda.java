package app.vip.buy.core.ui.pay;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.core.popup.BasePopup;
import app.ui.loading.overlay.OverlayHost;
import app.ads.camera.module.StringDecryptor;
import app.vip.buy.core.ui.dialog.BaseDialogBuilder;

import SyncState.AdSettings;
import SyncState.util.Objects2.TapItem;

// Reports an event, fails the IAP callback and disposes the current dialog builder, if any.
public final class PayFailLambda extends TapItem implements SyncState.util.callback.Callback2 {
   public final String $message;
   public final IAPCommonApi.IAPCallback $callback;
   public final Context $context;
   public final AppContext2 $helper;

   /**
    * Order is fixed: the event is reported first, then the caller's callback gets a failure
    * result, then the popup is disposed. Nothing is retried or rethrown.
    */
   public final void doInvoke() {
      String eventName = StringDecryptor.decode("h/6Wsdb5j7bDi9fi");
      OverlayHost.Companion.report(eventName, null, StringDecryptor.decode("h/6Wsdb5j5fI"), null, null, null, this.$message, null, StringDecryptor.decode("V1oJZA=="), null, null, null, null, null, null, 32442, null);
      IAPCommonApi.IAPCallback callback = this.$callback;
      // A null callback is allowed; the failure is then only reported and nothing is delivered.
      if (callback != null) {
         callback.onResult(IAPResult.fail(this.$context.getString(R.string.asb)));
      }

      BasePopup popup = this.$helper.getErrorInfo();
      Object candidate = popup;
      // Only a BaseDialogBuilder is disposed; any other popup type, or null, is left untouched.
      if (!(popup instanceof BaseDialogBuilder)) {
         candidate = null;
      }

      BaseDialogBuilder dialogBuilder = (BaseDialogBuilder)candidate;
      if (dialogBuilder != null) {
         dialogBuilder.dispose();
      }

   }

   @Override
   public Object invoke() {
      this.doInvoke();
      // Returns the shared AdSettings.INSTANCE rather than a result, since the work is done for
      // its side effects.
      return AdSettings.INSTANCE;
   }

   public PayFailLambda(String message, IAPCommonApi.IAPCallback callback, Context context, AppContext2 helper) {
      super(0);
      this.$message = message;
      this.$callback = callback;
      this.$context = context;
      this.$helper = helper;
   }
}
