package app.media.gl.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.bitmap.BitmapLoader;
import app.cache2.ImageCache;
import app.media.util.common.ShaderSource;
import gfx.engine.core.filter.MultiInputFilter;
import gfx.engine.core.output.TextureOutput;
import gfx.engine.core.texture.TextureUtils;

public class CachedBitmapBlendFilter extends MultiInputFilter {
   public Bitmap bitmap;
   public int textureId;
   public float strength;

   /**
    * The bitmap is shared through the image cache under its name, so filters built with the same
    * name reuse one decoded bitmap.
    */
   public CachedBitmapBlendFilter(Context context, String name, int strength) {
      super(2);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inScaled = false;
      // Decoded unscaled as RGB_565, which keeps two bytes per pixel and drops alpha.
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      this.bitmap = ImageCache.getInstance().get(name);
      if (this.bitmap == null) {
         this.bitmap = BitmapLoader.loadBitmap(context, name, options);
         ImageCache.getInstance().put(name, this.bitmap);
      }

      this.strength = strength;
   }

   @Override
   public void newTextureReady(int texture, TextureOutput source, boolean newData) {
      // The incoming source takes slot 0, the bitmap texture of this filter slot 1
      if (this.filterLocations.size() < 2 || !source.equals(this.filterLocations.get(0))) {
         // Rebuilt only when fewer than two slots are registered or a different source arrives, so
         // a steady source keeps its slot mapping across frames.
         this.clearFilterLocations();
         this.registerFilterLocation(source, 0);
         this.registerFilterLocation(this, 1);
      }

      // The bitmap is uploaded lazily on the GL thread
      if (this.textureId == 0) {
         this.textureId = TextureUtils.loadTexture(this.bitmap);
      }

      // The bitmap texture is announced before the source frame, so the filter already holds slot
      // 1 when slot 0 arrives with the frame.
      super.newTextureReady(this.textureId, this, newData);
      super.newTextureReady(texture, source, newData);
   }

   @Override
   public String getFragmentShader() {
      return ShaderSource.blendShader(this.strength);
   }

   @Override
   public void destroy() {
      super.destroy();
      // A zero id means no texture has been uploaded yet, so nothing is deleted and the next frame
      // uploads again.
      if (this.textureId != 0) {
         GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
         this.textureId = 0;
      }

   }
}
