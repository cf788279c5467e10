package app.ui.loading;

import android.content.Context;

import bolts.Task;

import app.ads.camera.api.VipManager;
import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundInit {
   public static final BackgroundInit INSTANCE;

   static {
      StringDecryptor.decrypt("");
      INSTANCE = new BackgroundInit();
   }

   public static final String initVipManager(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
      VipManager.INSTANCE.init(context);
      return null;
   }

   public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
      Task.callInBackground(() -> initVipManager(context));
   }
}
