package app.analytics.event;

import android.os.Bundle;

import app.ads.camera.module.StringDecryptor;

import SyncState.internal.Objects2.Preconditions2;

import ad.bidding.adapter.EventRecord;
import ad.bidding.adapter.ParamKeys;

public abstract class BaseEvent {
  public final EventRecord record;

  // Called while the record is built; subclasses add their parameters to the bundle.
  public abstract void fillBundle(Bundle bundle);

  public final void send() {
    ParamKeys.dispatch(record);
  }

  public BaseEvent(int format) {
    record = new EventRecord(format) {
      @Override
      public void onBuild() {
        Bundle bundle = this.bundle;
        Preconditions2.requireValue(bundle, StringDecryptor.decrypt("Ax9XMQEE"));
        fillBundle(bundle);
        super.onBuild();
      }
    };
  }
}
