package app.ui.adkit.format.interstitial.listener;

/** A form handled by NetworkException.handle; passed on only. */
public class StringDecoder {
}
