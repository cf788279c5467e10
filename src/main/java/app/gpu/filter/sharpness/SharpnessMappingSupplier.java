package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.Picture;
import app.graphics.transform.geometry.RangeTransforms;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharpnessMappingSupplier extends Lambda<Picture> implements Function0<Picture> {
   public static final SharpnessMappingSupplier INSTANCE = (SharpnessMappingSupplier)(new SharpnessMappingSupplier());

   @Override
   public final Picture invoke() {
      // Built on each invoke call, and the constructor result here is discarded.
      return RangeTransforms.segment(0.0F, 100.0F, -2.0F, 2.0F);
   }

   /**
    * The 0 passed to Lambda is the arity, matching Function0.
    */
   public SharpnessMappingSupplier() {
      super(0);
   }
}
