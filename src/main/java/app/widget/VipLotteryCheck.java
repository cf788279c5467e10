/*
 * Supplies the device check for VipLotteryActivity's lazy supportCheck: invoke returns
 * DeviceChecker.isAllowed() as a boxed Boolean, which the activity unboxes.
 */
package app.widget;

import app.ads.camera.api.DeviceChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipLotteryCheck extends Lambda implements Function0 {
   public static final VipLotteryCheck INSTANCE = new VipLotteryCheck();

   public VipLotteryCheck() {
      super(0);
   }

   @Override
   public Object invoke() {
      return this.isSupported();
   }

   public final boolean isSupported() {
      return DeviceChecker.isAllowed();
   }
}
