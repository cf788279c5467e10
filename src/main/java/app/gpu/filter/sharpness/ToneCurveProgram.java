/*
 * A shader filter that remaps each colour channel through a tone-curve texture and keeps alpha
 * unchanged. The curve arrives as a Bitmap through setToneCurve, which turns it into a GlTexture.
 * getOrCreateTexture returns that texture, or lazily creates it from the stored bitmap. The base
 * ShaderFilter receives the texture and its uniform location as the mask texture.
 */
package app.gpu.filter.sharpness;

import android.graphics.Bitmap;

import java.util.HashMap;

import app.gl.render.filter.buffer.GlTexture;
import app.gl.render.filter.buffer.ShaderFilter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class ToneCurveProgram extends ShaderFilter {
   public int toneCurveTextureLocation;
   public GlTexture texture;
   public Bitmap bitmap;
   public ToneCurveProgram() {
      // The fragment shader looks up each channel in a separate texel of the curve, always in row
      // y = 0. For example, a red value of 0.5 samples the curve at (0.5, 0) and keeps that
      // texel's red component.
      super("\n" +
                    "                attribute vec4 a_Position;\n" +
                    "                attribute mediump vec2 a_TexCoord;\n" +
                    "\n" +
                    "                varying mediump vec2 textureCoordinate;\n" +
                    "\n" +
                    "                uniform mediump mat3 u_PositionAffineTransform;\n" +
                    "                uniform mediump mat3 u_TextureAffineTransform;\n" +
                    "\n" +
                    "                void main()\n" +
                    "                {\n" +
                    "                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n" +
                    "                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n" +
                    "                }\n" +
                    "                ", "\n" +
                    "         varying highp vec2 textureCoordinate;\n" +
                    "         uniform sampler2D inputImageTexture;\n" +
                    "         uniform sampler2D toneCurveTexture;\n" +
                    "\n" +
                    "         void main()\n" +
                    "         {\n" +
                    "             lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "             lowp float redCurveValue = texture2D(toneCurveTexture, vec2(textureColor.r, 0.0)).r;\n" +
                    "             lowp float greenCurveValue = texture2D(toneCurveTexture, vec2(textureColor.g, 0.0)).g;\n" +
                    "             lowp float blueCurveValue = texture2D(toneCurveTexture, vec2(textureColor.b, 0.0)).b;\n" +
                    "\n" +
                    "             gl_FragColor = vec4(redCurveValue, greenCurveValue, blueCurveValue, textureColor.a);\n" +
                    "         }\n" +
                    "         ", new HashMap<String, Object>());
      // -1 is the sentinel for no location. getMaskTextureLocation turns it into null.
      this.toneCurveTextureLocation = -1;
      // getProgram from the base class can be used here because the super constructor has already
      // run.
      this.toneCurveTextureLocation = getProgram().getUniformLocation("toneCurveTexture");
   }
   public final void setToneCurve(@Nullable Bitmap bitmap) {
      // A null bitmap is ignored, and the current curve and texture stay in place.
      if (bitmap != null) {
         this.bitmap = bitmap;
         GlTexture oldTexture = this.texture;
         if (oldTexture != null) {
            // The old texture is released before the field is overwritten, because after that this
            // class no longer holds a reference to it.
            oldTexture.release();
         }

         Bitmap curve = this.bitmap;
         Intrinsics.checkNotNull(curve);
         // The texture is built right away here, so getOrCreateTexture does not need to create it
         // on demand.
         this.texture = new GlTexture(curve, null, 2, null);
      }
   }

   @Nullable
   @Override
   public Integer getMaskTextureLocation() {
      // For example, a location of 3 returns 3. A location of -1 returns null.
      return this.toneCurveTextureLocation == -1 ? null : this.toneCurveTextureLocation;
   }

   @Nullable
   @Override
   public GlTexture getMaskTexture() {
      return this.getOrCreateTexture();
   }

   public final GlTexture getOrCreateTexture() {
      if (this.texture == null) {
         if (this.bitmap == null) {
            // With neither a texture nor a bitmap, null is returned.
            return null;
         }
         Intrinsics.checkNotNull(this.bitmap);
         this.texture = new GlTexture(bitmap, null, 2, null);
      }

      GlTexture current = this.texture;
      Intrinsics.checkNotNull(current);
      return current;
   }
}
