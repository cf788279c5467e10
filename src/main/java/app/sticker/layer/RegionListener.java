package app.sticker.layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.drawing.erase.BaseLayer;

/**
 * Callbacks for layer lifecycle, selection and gesture events. Every region argument is non-null
 * except in onFocusChanged and onAction.
 */
public interface RegionListener {

    void onCreated(@NonNull BaseLayer region);

    void onRemoved(@NonNull BaseLayer region);


    void onSelected(@NonNull BaseLayer region);


    void onDeselected(@NonNull BaseLayer region);

    /**
     * A null region means no layer has focus.
     */
    void onFocusChanged(@Nullable BaseLayer region);


    void onMoved(@NonNull BaseLayer region);

    void onResized(@NonNull BaseLayer region);

    void onRotated(@NonNull BaseLayer region);

    void onReset();

    void onFlipped(@NonNull BaseLayer region);


    void onLocked(@NonNull BaseLayer region);


    void onUnlocked(@NonNull BaseLayer region);


    void onTouched(@NonNull BaseLayer region);


    void onCancelled();

    void onDragged(@NonNull BaseLayer region);

    /**
     * The region may be null when the action is not tied to a layer.
     */
    void onAction(int action, @Nullable BaseLayer region);

    void onScaled(@NonNull BaseLayer region);


    void onClicked(@NonNull BaseLayer region);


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

    /** A layer taken off the canvas, handed to the edit state. */
    default void addSticker(@NonNull BaseLayer region) {
    }
}
