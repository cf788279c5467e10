package app.analytics.event;

import android.os.Bundle;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import ad.bidding.adapter.EventRecord;
import ad.bidding.adapter.ParamKeys;

public abstract class BaseEvent {
  public final EventRecord record;

  // Called while the record is built; subclasses add their parameters to the bundle.
  public abstract void fillBundle(Bundle bundle);

  public final void send() {
    ParamKeys.dispatch(record);
  }

  // The names that the ad providers (ads.core.BaseAdProvider, ads.sdk.mediation.core) call send by.
  public final void track() {
    send();
  }

  public final void report() {
    send();
  }

  public BaseEvent(int format) {
    record = new EventRecord(format) {
      @Override
      public void onSpecialEvent() {
        Bundle bundle = this.bundle;
        Intrinsics.checkNotNullExpressionValue(bundle, StringDecryptor.decrypt("Ax9XMQEE"));
        fillBundle(bundle);
        super.onSpecialEvent();
      }
    };
  }
}
