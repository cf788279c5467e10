/*
 * A view that receives the stroke color that refreshStrokeColor resolves for its states.
 */
package app.roundangle.view;

public interface StrokeColorView {
    void setStrokeColor(int color);
}
