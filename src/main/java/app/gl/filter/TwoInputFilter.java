/*
 * Draws one quad that samples two textures and blends the result over the bound target. The first
 * texture comes from the caller. The second comes from the caller's array or from a texture this
 * filter creates in onInitTexture and deletes in onDestroy. onPrepare fills the second coordinate
 * set that onDraw feeds to aTextureCoord1.
 */
package app.gl.filter;

import android.opengl.GLES31;
import android.util.Log;

import app.gl.render.geometry.GlTextures;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TwoInputFilter extends BaseFilter  {
   public String simpleName;
   public int textureId1;
   public int textureCoord1Location;
   public FloatBuffer vertexBuffer;
   public String filterName;
   public float[] vertexCoords;

   {
      String simpleName = getClass().getSimpleName();
      this.simpleName = simpleName;
      this.filterName = "TwoInput";
      this.textureCoord1Location = -1;
      // Corners (0,0), (1,0), (0,1), (1,1) span the whole second texture, and onPrepare copies
      // them into vertexBuffer.
      this.vertexCoords = new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
      // 32 bytes leave room for exactly these 8 floats.
      this.vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
      // -1 means no texture yet, and onInitTexture creates one only while the id is negative.
      this.textureId1 = -1;
   }


   public float[] getVertexCoords() {
      return this.vertexCoords;
   }

   @Override
   public String getFilterName() {
      return this.filterName;
   }

   @Override
   public void onPreDraw() {
   }

   @Override
   public void onDraw(int[] inputTexID, int i, int i1) {
      // An id of zero or less draws into the target already bound, while a positive id is bound as
      // GL_FRAMEBUFFER here and unbound at the end.
      if (i > 0) {
         GLES31.glBindFramebuffer(36160, i);
      }
      if (!isInitialized()) {
         return;
      }
      GLES31.glUseProgram(getProgram());
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "16", false, 2, null);
      // GL_ONE with GL_ONE_MINUS_SRC_ALPHA lays the output over the target as premultiplied alpha,
      // and blending is switched off after the draw.
      GLES31.glEnable(3042);
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "28", false, 2, null);
      GLES31.glBlendFunc(1, 771);
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "30", false, 2, null);
      GLES31.glActiveTexture(33984);
      GlFilterUtilsKt.logStep$default(this, "" + this.getTag() + getSimpleName()
         + getInstanceId() + "200", false, 2, null);
      // Unit 0 gets the first input, or the empty texture when that id is zero or less, so the
      // array needs at least one element.
      GLES31.glBindTexture(3553, inputTexID[0] > 0 ? inputTexID[0] : getEmptyTexture());
      GlFilterUtilsKt.logStep$default(this, "" + getTag()
         + getSimpleName() + getInstanceId() + "201", false, 2, null);
      bindTextureUnit(getUniformLocation("uTexture0"), 0, 202);
      GLES31.glActiveTexture(33985);
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "200", false, 2, null);
      // Unit 1 takes the second array entry when one is given, otherwise this filter's own
      // textureId1.
      GLES31.glBindTexture(3553, inputTexID.length >= 2 ? inputTexID[1] : getTextureId1());
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "201", false, 2, null);
      bindTextureUnit(getUniformLocation("uTexture1"), 1, 202);
      // Runs only after the program is in use and both units are bound, so uniforms a subclass
      // sets here apply to this program.
      onPreDraw();
      setVertexAttribArray(true, getTexCoordLocation(), getTextureBuffer(), "36");
      setVertexAttribArray(true, getPositionLocation(), getVertexData(), "380");
      setVertexAttribArray(true, getTextureCoord1Location(), getVertexBuffer(), "381");
      // Six GL_UNSIGNED_SHORT indices drawn as GL_TRIANGLES make two triangles covering the quad.
      GLES31.glDrawElements(4, 6, 5123, getIndexBuffer());
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "39", false, 2, null);
      GLES31.glDisableVertexAttribArray(getTexCoordLocation());
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "50", false, 2, null);
      GLES31.glDisableVertexAttribArray(getPositionLocation());
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "51", false, 2, null);
      GLES31.glDisableVertexAttribArray(getTextureCoord1Location());
      checkGlError("" + getTag() + getSimpleName() + getInstanceId() + "52", true);
      GLES31.glDisable(3042);
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "55", false, 2, null);
      GLES31.glBindTexture(3553, 0);
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "60", false, 2, null);
      GLES31.glUseProgram(0);
      GlFilterUtilsKt.logStep$default(this, "" + getTag() + getSimpleName() + getInstanceId() + "65", false, 2, null);
      if (i > 0) {
         GLES31.glBindFramebuffer(36160, 0);
      }
   }

   public int getTextureId1() {
      return this.textureId1;
   }

   @Override
   public void onInit() {
      setTextureLocation0(getUniformLocation("uTexture0"));
      setTextureId0(getUniformLocation("uTexture1"));
   }

   @Override
   public String getSimpleName() {
      return this.simpleName;
   }

   @Override
   public void onInitTexture() {
      super.onInitTexture();
      // The guard keeps the existing texture when init runs again.
      if (getTextureId1() < 0) {
         setTextureId1(GlTextures.GlTexture.textureTarget.createTexture());
         if (isDebug()) {
            Log.d(getTag(), getTag() + ' ' + getSimpleName() + "  + " + getInstanceId() + " initTexture mTexID1: " + getTextureId1());
         }
      }
   }

   @Override
   public void onPrepare() {
      super.onPrepare();
      // put advances the position by 8 floats, so resetting it to 0 lets GL read from the start
      // and lets a later call overwrite instead of overflowing.
      getVertexBuffer().put(getVertexCoords());
      ((Buffer) getVertexBuffer()).position(0);
   }

   public void setTextureId1(int i) {
      this.textureId1 = i;
   }

   public void setTextureId0(int i) {
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      GlTextures.GlTexture.textureTarget.delete(getTextureId1());
      // Resetting to -1 lets a later onInitTexture create a fresh texture.
      setTextureId1(-1);
   }

   @Override
   public void onInitAttributes() {
      super.onInitAttributes();
      setTextureCoord1Location(getAttribLocation("aTextureCoord1"));
   }

   public int getTextureCoord1Location() {
      return this.textureCoord1Location;
   }

   public FloatBuffer getVertexBuffer() {
      return this.vertexBuffer;
   }

   public void setTextureCoord1Location(int i) {
      this.textureCoord1Location = i;
   }
}
