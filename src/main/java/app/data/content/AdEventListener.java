package app.data.content;

/** The discovery tab's ad page (ActionHelper.createAdListener). */
public final class AdEventListener extends BaseStickerFragment {
    @Override
    public void refresh() {
    }
}
