/*
 * Receives callbacks when scrolling becomes idle or starts dragging.
 */
package album.portrait;

public interface ScrollIdleDragListener {
    void onScrollIdle();
    void onScrollDragging();
}
