/*
 * An EffectBase subtype offering size, intensity and radius setters whose bodies keep no state.
 */
package app.image.effect;

public class ImageEffect extends EffectBase {

    public void setSize(final int width, final int height, final int format, final int strength) {
    }

    public void setIntensity(final int intensity) {
    }

    public void setRadius(final int radius) {
    }
}
