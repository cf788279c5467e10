package app.sticker.layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.drawing.erase.BaseLayer;

/**
 * Callbacks for layer lifecycle, selection and gesture events. Every region argument is non-null
 * except in onFocusChanged and onAction.
 */
public interface RegionListener {

    default void onCreated(@NonNull BaseLayer region) {
    }

    default void onRemoved(@NonNull BaseLayer region) {
    }


    default void onSelected(@NonNull BaseLayer region) {
    }


    default void onDeselected(@NonNull BaseLayer region) {
    }

    /**
     * A null region means no layer has focus.
     */
    default void onFocusChanged(@Nullable BaseLayer region) {
    }


    default void onMoved(@NonNull BaseLayer region) {
    }

    default void onResized(@NonNull BaseLayer region) {
    }

    default void onRotated(@NonNull BaseLayer region) {
    }

    default void onReset() {
    }

    default void onFlipped(@NonNull BaseLayer region) {
    }


    default void onLocked(@NonNull BaseLayer region) {
    }


    default void onUnlocked(@NonNull BaseLayer region) {
    }


    default void onTouched(@NonNull BaseLayer region) {
    }


    default void onCancelled() {
    }

    default void onDragged(@NonNull BaseLayer region) {
    }

    /**
     * The region may be null when the action is not tied to a layer.
     */
    default void onAction(int action, @Nullable BaseLayer region) {
    }

    default void onScaled(@NonNull BaseLayer region) {
    }


    default void onClicked(@NonNull BaseLayer region) {
    }


    /** The layer's close button was tapped. */
    default void onLayerClose(@Nullable BaseLayer region) {
    }

    /** A second finger came down on the layer. */
    default void onLayerMultiDown(@Nullable BaseLayer region) {
    }

    /** A gesture of several fingers went on over the layer. */
    default void onLayerMulti(@Nullable BaseLayer region) {
    }

    /** The fingers left the layer. */
    default void onLayerRelease(@Nullable BaseLayer region) {
    }

    /** The layer was selected by touch. */
    default void onLayerSelect(@Nullable BaseLayer region) {
    }

    /** The layer was tapped. */
    default void onLayerTap(@Nullable BaseLayer region) {
    }

    /** A class that takes region callbacks through its own listener. */
    interface Callback {
    }

    // Callbacks the sticker canvas (app.widget.act) gives; a listener overrides those it needs.
    default void onStickerDoubleTapped(@NonNull BaseLayer region) {
    }

    default void onPathAdded() {
    }

    default void onSelectModeChanged(int mode, @Nullable BaseLayer region) {
    }

    default void updateSelectionChanged() {
    }

    default void onLayerUpdated(@NonNull BaseLayer region) {
    }

    // The cutout edit page's gestures and menu actions on a layer (each a no-op unless overridden).
    default void onLongPress(@Nullable BaseLayer region) {
    }

    default void onDuplicate(@NonNull BaseLayer region) {
    }

    default void onFlip(@NonNull BaseLayer region) {
    }

    default void onRotate() {
    }

    default void onDoubleClick(@NonNull BaseLayer region) {
    }

    default void onSelect(@NonNull BaseLayer region) {
    }

    default void onStickerTap(@NonNull BaseLayer region) {
    }

    default void onClosed() {
    }

    default void onRecut(@NonNull BaseLayer region) {
    }

    /** group: 0 all layers, 1 the given layer, 2 the background. */
    default void onItemSelected(int group, @Nullable BaseLayer region) {
    }

    default void onExpand(@NonNull BaseLayer region) {
    }

    default void onDelete(@NonNull BaseLayer region) {
    }

    default void onStickerClicked(@NonNull BaseLayer region) {
    }

    default void onStickerChanged(@NonNull BaseLayer region) {
    }

    default void onAdded(@NonNull BaseLayer region) {
    }

    default void onBulkAction(@NonNull BaseLayer region) {
    }

    /** A layer taken off the canvas, handed to the edit state. */
    default void addSticker(@NonNull BaseLayer region) {
    }
}
