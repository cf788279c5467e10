package app.analytics.tracking.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@SuppressWarnings("FieldCanBeLocal")
public abstract class CommandBuilder {

  public abstract int getVersion();

  @NonNull public abstract String getEventName();

  @NonNull public abstract Bundle toBundle();

  public final Command toCommand() {
    final Bundle bundle = toBundle();
    return new BundledCommand(bundle) {
      @Override public int getVersion() {
        return CommandBuilder.this.getVersion();
      }

      @NonNull @Override public String getEventName() {
        return CommandBuilder.this.getEventName();
      }
    };
  }
}
