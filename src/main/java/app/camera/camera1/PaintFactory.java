/*
 * Kotlin zero-argument function object whose shared INSTANCE returns a new, default Paint on every
 * invoke call.
 */
package app.camera.camera1;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
  public static final PaintFactory INSTANCE = new PaintFactory();

  public PaintFactory() {
    super(0);
  }

  @Override
  public final Paint invoke() {
    return new Paint();
  }
}
