package app.gallery.feature.album.model;

import app.gallery.guide.item.model.GuideConfig;
import app.gallery.guide.item.model.ViewBinder;

/**
 * What a gallery session configures on the album page: the guide that registers for the list's
 * taps, the cutout guide's tip and binder, and the ad view.
 */
public class AlbumPageConfig {
    public GuideConfig register;
    public CharSequence tip;
    public ViewBinder binder;
    public AlbumAdDisplay adView;

    public final GuideConfig getRegister() {
        return register;
    }

    public final CharSequence getTip() {
        return tip;
    }

    public final ViewBinder getBinder() {
        return binder;
    }

    public final AlbumAdDisplay getAdView() {
        return adView;
    }
}
