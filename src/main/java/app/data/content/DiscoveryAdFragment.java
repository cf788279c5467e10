package app.data.content;

/** The discovery tab's ad page (ActionHelper.createAdListener). */
public final class DiscoveryAdFragment extends BaseStickerFragment {
    @Override
    public void refresh() {
    }
}
