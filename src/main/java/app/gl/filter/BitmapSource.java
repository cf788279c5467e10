/*
 * Feeds an Android Bitmap into the filter chain as a GL texture. setBitmap stores a live bitmap
 * with its size and raises the dirty flag, then updateTexture uploads it into the given texture on
 * the next pass. It clears the flag afterwards, so later passes skip the upload until the flag is
 * raised again.
 */
package app.gl.filter;

import android.graphics.Bitmap;
import android.util.Log;

import app.gl.render.geometry.GlTextures;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class BitmapSource extends BaseFilter {
   public String simpleName;
   public int width;
   public boolean dirty;
   public int height;
   public Bitmap bitmap;
   public FloatBuffer vertexBuffer;

   {
      String simpleName = BitmapSource.class.getSimpleName();
      this.simpleName = simpleName;
      // 32 bytes hold 8 floats, an x,y pair for each of four quad corners, and getVertexData
      // returns this buffer.
      this.vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
   }

   public void setWidth(int width) {
      this.width = width;
   }

   public int getHeight() {
      return this.height;
   }

   // ALPHA_8 bitmaps are uploaded as an ARGB_8888 copy
   public final void uploadBitmap(int i, Bitmap bitmap) {
      Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
      GlTextures.GlTexture target = GlTextures.GlTexture.textureTarget;
      // mask 4: the flag argument takes its default value
      GlTextures.GlTexture.upload$default(target, i, copy, false, 4, null);
   }

   @Override
   public FloatBuffer getVertexData() {
      return this.vertexBuffer;
   }

   @Override
   public void setVertexData(FloatBuffer vertexBuffer) {
      this.vertexBuffer = vertexBuffer;
   }

   public Bitmap getBitmap() {
      return this.bitmap;
   }

   @Override
   public String getSimpleName() {
      return this.simpleName;
   }

   public void setDirty(boolean dirty) {
      this.dirty = dirty;
   }

   @Override
   public void updateTexture(int textureId) {
      // The flag is cleared even when no bitmap is held, so nothing is uploaded again until
      // setBitmap or setDirty(true) raises it.
      if (isDirty()) {
         Bitmap bitmap = getBitmap();
         if (bitmap != null) {
            if (Bitmap.Config.ALPHA_8 == bitmap.getConfig()) {
               uploadBitmap(textureId, bitmap);
            } else {
               GlTextures.GlTexture.upload$default(GlTextures.GlTexture.textureTarget, textureId, bitmap, false, 4, null);
            }
         }
         setDirty(false);
      }
   }

   public void setBitmap(Bitmap bitmap) {
      // A null bitmap is stored without raising the dirty flag or changing width and height, so
      // the texture keeps whatever was last uploaded.
      if (bitmap == null) {
         if (isDebug()) {
            Log.e(getTag(), getTag() + ' ' + getSimpleName() + " bmp == null");
         }
         this.bitmap = bitmap;
      } else if (!bitmap.isRecycled()) {
         // Example: a 640x480 bitmap sets width 640 and height 480, then is stored and marked
         // dirty for the next updateTexture.
         setWidth(bitmap.getWidth());
         setHeight(bitmap.getHeight());
         if (isDebug()) {
            Log.e(getTag(), getTag() + ' ' + getSimpleName() + " bitmap0 = " + getWidth() + ',' + getHeight());
         }
         this.bitmap = bitmap;
         setDirty(true);
      } else if (isDebug()) {
         Log.e(getTag(), getTag() + ' ' + getSimpleName() + " bmp is recycled");
      }
   }

   public int getWidth() {
      return this.width;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   public void setHeight(int i) {
      this.height = i;
   }
}
