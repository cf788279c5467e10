package app.data.content;

import app.ads.camera.module.StringDecryptor;

public final class ShareHandlerHolder {
  public static ShareHandler shareHandler;
  public static final ShareHandlerHolder INSTANCE;
  public final ShareHandler getShareHandler() {
    return shareHandler;
  }

  public final void onPageIdle(int value) {
    DbSchema.INSTANCE.onPageIdle(value);
  }

  public final void setShareHandler(ShareHandler handler) {
    shareHandler = handler;
  }

  public final void onPageSelected(int value) {
    DbSchema.INSTANCE.onPageScrollStateChanged(value);
  }

  static {
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    StringDecryptor.decrypt("");
    INSTANCE = new ShareHandlerHolder();
  }
}
