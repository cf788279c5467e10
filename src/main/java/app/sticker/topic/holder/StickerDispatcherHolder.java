package app.sticker.topic.holder;

import app.sticker.store.data.model.StoreSticker;

/**
 * Holds one process-wide dispatcher in a static field, so every instance shares the same value.
 */
public final class StickerDispatcherHolder{
    public static StoreSticker dispatcher;
    public static final StickerDispatcherHolder INSTANCE = new StickerDispatcherHolder();

    public final StoreSticker getDispatcher() {
        return dispatcher;
    }

    /**
     * Overwrites the value for all users. Passing null clears it.
     */
    public final void setDispatcher(StoreSticker stickerFragmentDispatcher) {
        dispatcher = stickerFragmentDispatcher;
    }
}
