package app.ads.camera.ui;

import app.ui.immersive.BaseAdapter;

/**
 * The list adapter base under the name the offer list's generation gives it; its row holder
 * ({@code ItemList.ViewHolder}) is the base's.
 */
public abstract class ItemList<T> extends BaseAdapter<T> {
}
