package app.ads.module.ui.immersive;

/**
 * The style handed to {@code photo.watermark.ShareView.share}; the first commit calls no member of it.
 */
public class ShareStyle {
}
