package app.vip.buy.core.ui.pay;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.vip.center.equity.buy.presenter.VipEquityPresenter;
import com.bramerel.edit.free.vip.view.ResultListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Run when the user cancels an Alipay payment: reports an event, fails the IAP callback and tells
// the page, if it listens.
public final class PayFailLambda extends Lambda implements Function0 {
   public final String $message;
   public final IAPCommonApi.IAPCallback $callback;
   public final Context $context;
   public final VipEquityPresenter $helper;

   /**
    * Order is fixed: the event is reported first, then the caller's callback gets a failure
    * result, then the popup is disposed. Nothing is retried or rethrown.
    */
   public final void doInvoke() {
      String eventName = StringDecryptor.decode("h/6Wsdb5j7bDi9fi");
      EventTrackerKt.logPositionDetailDefaults(eventName, null, StringDecryptor.decode("h/6Wsdb5j5fI"), null, null, null, this.$message, null, StringDecryptor.decode("V1oJZA=="), null, null, null, null, null, null, 32442, null);
      IAPCommonApi.IAPCallback callback = this.$callback;
      // A null callback is allowed; the failure is then only reported and nothing is delivered.
      if (callback != null) {
         callback.onResult(IAPResult.fail(this.$context.getString(R.string.asb)));
      }

      Object popup = this.$helper.getErrorInfo();
      Object candidate = popup;
      // Only a ResultListener is told; any other view, or null, is left untouched.
      if (!(popup instanceof ResultListener)) {
         candidate = null;
      }

      ResultListener dialogBuilder = (ResultListener)candidate;
      if (dialogBuilder != null) {
         dialogBuilder.notifyResult();
      }

   }

   @Override
   public Object invoke() {
      this.doInvoke();
      // Returns Unit rather than a result, since the work is done for its side effects.
      return Unit.INSTANCE;
   }

   public PayFailLambda(String message, IAPCommonApi.IAPCallback callback, Context context, VipEquityPresenter helper) {
      super(0);
      this.$message = message;
      this.$callback = callback;
      this.$context = context;
      this.$helper = helper;
   }
}
