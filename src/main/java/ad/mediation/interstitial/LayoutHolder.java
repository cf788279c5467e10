package ad.mediation.interstitial;

import android.widget.FrameLayout;

import app.ads.camera.module.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutHolder {
  public final FrameLayout layout;

  public LayoutHolder(FrameLayout layout) {
    Intrinsics.checkNotNull(layout, StringDecryptor.decrypt(""));
    this.layout = layout;
  }

  public final FrameLayout getLayout() {
    return layout;
  }
}
