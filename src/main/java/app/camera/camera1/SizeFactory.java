/*
 * Kotlin zero-argument function object whose shared INSTANCE returns a new Size built from the x
 * and y of DeviceUtils.getScreenSize(), read twice per call.
 */
package app.camera.camera1;

import android.util.Size;

import app.cache.storage.DeviceUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SizeFactory extends Lambda<Size> implements Function0<Size> {
  public static final SizeFactory INSTANCE = new SizeFactory();

  public SizeFactory() {
    super(0);
  }

  @Override
  public final Size invoke() {
    return new Size(DeviceUtils.getScreenSize().x, DeviceUtils.getScreenSize().y);
  }
}
