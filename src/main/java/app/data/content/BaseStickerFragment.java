package app.data.content;

import app.ui.immersive.ImageLoadResult;

public abstract class BaseStickerFragment extends ImageLoadResult {
  public boolean active;

  public final void setActive(boolean active) {
    this.active = active;
  }

  public final boolean isActive() {
    return this.active;
  }

  public abstract void refresh();
}
