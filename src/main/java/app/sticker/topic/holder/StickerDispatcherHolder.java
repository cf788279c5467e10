package app.sticker.topic.holder;

import app.sticker.store.data.model.AppContext2;

/**
 * Holds one process-wide dispatcher in a static field, so every instance shares the same value.
 */
public final class StickerDispatcherHolder{
    public static AppContext2 dispatcher;
    public static final StickerDispatcherHolder INSTANCE = new StickerDispatcherHolder();

    public final AppContext2 getDispatcher() {
        return dispatcher;
    }

    /**
     * Overwrites the value for all users. Passing null clears it.
     */
    public final void setDispatcher(AppContext2 stickerFragmentDispatcher) {
        dispatcher = stickerFragmentDispatcher;
    }
}
