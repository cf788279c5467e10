package app.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.cache.storage2.AnalyticsClient;
import app.cache.storage2.client.logging.sink.ChannelEventLogger;

import static app.ads.camera.module.StringDecryptor.decrypt;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class BundledCommand implements Command {

  public static final ChannelEventLogger analyticsClient;

  @NonNull public final Bundle bundle;

  static {
    // The first two decoded values are discarded.
    decrypt("KR9VPjUgBlwtIQ4NXjAf");
    decrypt("KR9VPj4lIWYNLC0vYQ==");
    analyticsClient = AnalyticsClient.create(decrypt("KR9VPj4lIWYNLC0vYQ=="));
  }

  public BundledCommand(@NonNull Bundle bundle) {
    this.bundle = bundle;
  }

  public abstract int getVersion();

  @NonNull public abstract String getEventName();

  @Override public final void execute() {
    getEventName();
    analyticsClient.log(getVersion(), bundle);
  }
}
