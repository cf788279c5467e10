package app.sticker.store.data.model;

/** One sticker of the sticker store, as its lists and downloads hand it on. */
public class StoreSticker {
}
