package ad.mediation.interstitial;

import android.widget.FrameLayout;

import app.ads.camera.module.StringDecryptor;
import runtime.jvm.internal.Preconditions;

public final class LayoutHolder {
  public final FrameLayout layout;

  public LayoutHolder(FrameLayout layout) {
    Preconditions.checkNotNull(layout, StringDecryptor.decrypt(""));
    this.layout = layout;
  }

  public final FrameLayout getLayout() {
    return layout;
  }
}
