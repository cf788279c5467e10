package app.promo.camera.config.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bramerel.edit.free.vip.VipBuyActivity;

import app.ads.camera.module.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoader {
   public static final void start(Context context, String source) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      Intent intent = new Intent(context, VipBuyActivity.class);
      intent.putExtra(StringDecoder.decode(""), source);
      if (!(context instanceof Activity)) {
         // FLAG_ACTIVITY_NEW_TASK
         intent.addFlags(268435456);
      }

      context.startActivity(intent);
   }

   public static void startDefault$default(Context context, String source, int mask, Object unused) {
      if ((mask & 2) != 0) {
         source = null;
      }

      start(context, source);
   }
}
