package noncommercial.camerax.graffiti.pen;

/**
 * What a stroke on the graffiti canvas does: paint with the brush, or rub paint out.
 */
public enum PenType {
    PEN_WATER,
    PEN_ERASER
}
