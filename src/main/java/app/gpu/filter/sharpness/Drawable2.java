/*
 * Declares how an object draws itself into a FrameBuffer using a texture unit and a clear flag. It
 * also has static helpers that work out the clear flag from a default-argument bitmask and then
 * call render.
 */
package app.gpu.filter.sharpness;

import app.gl.render.filter.buffer.FrameBuffer;
import org.jetbrains.annotations.NotNull;

public interface Drawable2 {
   void render(int textureUnit, @NotNull FrameBuffer canvas, boolean clear);

   public static final class Companion {
      /** The canvas's name for render. */
      public static void draw(Drawable2 drawable, int textureUnit, FrameBuffer canvas, boolean clear, int mask, Object superMarker) {
         render(drawable, textureUnit, canvas, clear, mask, superMarker);
      }

      // Default-argument helper: bit 4 of mask makes clear true.
      public static void render(Drawable2 drawable, int textureUnit, FrameBuffer canvas, boolean clear, int mask, Object superMarker) {
         // A non-null marker means a super call with defaults, and that call is rejected here, not
         // passed on.
         if(superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: filter");
         } else {
            // With mask 4 or 6, clear is forced to true. With mask 0, the caller's value is kept.
            if((mask & 4) != 0) {
               clear = true;
            }

            drawable.render(textureUnit, canvas, clear);
         }
      }
   }
}
