package app.data.content;

/** The discovery tab's sticker page (DiscoveryPageFactory.createSticker). */
public final class DiscoveryStickerFragment extends BaseStickerFragment {
    @Override
    public void refresh() {
    }
}
