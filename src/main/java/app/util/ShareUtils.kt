package app.util

import app.ads.camera.api.VipManager

object ShareUtils {
  /** True for a VIP member, whose pictures are kept without the watermark at once. */
  fun isOk(): Boolean = VipManager.INSTANCE.hasVipAccess()
}
