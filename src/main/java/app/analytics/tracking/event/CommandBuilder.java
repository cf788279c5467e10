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

  /** Named diagnostic values set through the builders' generic setters; sent with the event. */
  @NonNull public final Bundle extras = new Bundle();

  /** Same as {@link #toCommand()}: the event ready to send. */
  public final Command build() {
    return toCommand();
  }

  public final Command toCommand() {
    final Bundle bundle = toBundle();
    bundle.putAll(extras);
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
