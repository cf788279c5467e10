/*
 * Static hooks named after RegionListener callbacks. Each takes a listener and mostly a layer, but
 * has an empty body. None of them forwards to the listener, so calling one has no effect.
 */
package app.sticker.layer;

import app.drawing.erase.BaseLayer;

public final class RegionListenerAdapter {

    public static void onCreated(RegionListener l, BaseLayer sticker) {}

    public static void onFocusChanged(RegionListener l) {}

    public static void onRemoved(RegionListener l, BaseLayer sticker) {}

    public static void onLocked(RegionListener l, BaseLayer sticker) {}

    public static void onUnlocked(RegionListener l, BaseLayer sticker) {}

    /**
     * The index is ignored along with the other arguments.
     */
    public static void onTouched(RegionListener l, int index, BaseLayer sticker) {}

    public static void onMoved(RegionListener l, BaseLayer sticker) {}

    public static void onResized(RegionListener l, BaseLayer sticker) {}

    public static void onFlipped(RegionListener l, BaseLayer sticker) {}

    public static void onScaled(RegionListener l, BaseLayer sticker) {}

    /**
     * Unlike RegionListener.onReset, which takes no layer, this takes a sticker, and nothing is
     * passed on.
     */
    public static void onReset(RegionListener l, BaseLayer sticker) {}

    public static void onDragged(RegionListener l) {}

    public static void onDeselected(RegionListener l, BaseLayer sticker) {}

    public static void onClicked(RegionListener l, BaseLayer sticker) {}

    public static void onAction(RegionListener l, BaseLayer sticker) {}

}
