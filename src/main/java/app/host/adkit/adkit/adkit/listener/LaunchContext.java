package app.host.adkit.adkit.adkit.listener;

/** What a screen is opened from; passed to TapItem.canOpen only. */
public class LaunchContext {
}
