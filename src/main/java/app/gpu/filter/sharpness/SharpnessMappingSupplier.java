/*
 * A singleton no-argument function that returns an AffineMap1D. On each call it builds a new one
 * with RangeTransforms.segment from the bounds 0 to 100 and -2 to 2.
 */
package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.AffineMap1D;
import app.graphics.transform.geometry.RangeTransforms;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharpnessMappingSupplier extends Lambda<AffineMap1D> implements Function0<AffineMap1D> {
   public static final SharpnessMappingSupplier INSTANCE = (SharpnessMappingSupplier)(new SharpnessMappingSupplier());

   @Override
   public final AffineMap1D invoke() {
      // Nothing is cached, so every invoke returns a newly built map.
      return RangeTransforms.segment(0.0F, 100.0F, -2.0F, 2.0F);
   }

   public SharpnessMappingSupplier() {
      super(0);
   }
}
