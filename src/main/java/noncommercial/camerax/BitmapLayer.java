package noncommercial.camerax;

import app.video.BitmapSource;

/**
 * An editing layer whose result is a bitmap.
 */
public interface BitmapLayer extends BitmapSource {
}
