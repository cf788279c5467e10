package app.data.content;

/** The discovery tab's ad page (DiscoveryPageFactory.createAdListener). */
public final class DiscoveryAdFragment extends BaseStickerFragment {
    @Override
    public void refresh() {
    }
}
