/*
 * Two-input stage that passes shape settings to the shader as uniforms: kind, center, rotation,
 * radius and a test flag. onInit looks up each uniform location once the program exists, and the
 * setters only store values. onPreDraw, which TwoInputFilter.onDraw calls after both textures are
 * bound, pushes those values to the program in use.
 */
package app.gl.filter;

import android.opengl.GLES31;

public class ShapeFilter extends TwoInputFilter {
   public float radius;
   public boolean enabled;
   public int testLocation;
   public float degree;
   public boolean test;
   public int centerX;
   public String simpleName;
   public int shapeLocation;
   public String filterName;
   public int heightLocation;
   public int widthLocation;
   public int radiusLocation;
   public int centerY;
   public int centerYLocation;
   public int shape;
   public int centerXLocation;
   public int degreeLocation;

   {
      String simpleName = ShapeFilter.class.getSimpleName();
      this.simpleName = simpleName;
      this.filterName = "Shape";
      this.widthLocation = -1;
      this.heightLocation = -1;
      // These negative values are only placeholders until onInit replaces each with the location
      // the program reports.
      this.shapeLocation = -6;
      this.centerXLocation = -7;
      this.centerYLocation = -8;
      this.degreeLocation = -9;
      this.radiusLocation = -10;
      this.testLocation = -99;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   public final void setCenterY(int i) {
      this.centerY = i;
   }

   public final void setRadius(float f) {
      this.radius = f;
   }

   @Override
   public String getFilterName() {
      return this.filterName;
   }

   public final void setShape(int i) {
      this.shape = i;
   }

   public final int getShape() {
      return this.shape;
   }

   @Override
   public void onInit() {
      // The parent onInit runs first and records the uTexture0 location.
      super.onInit();
      widthLocation = getUniformLocation("uWidth");
      heightLocation = getUniformLocation("uHeight");
      shapeLocation = getUniformLocation("uShape");
      centerXLocation = getUniformLocation("uCenterX");
      centerYLocation = getUniformLocation("uCenterY");
      degreeLocation = getUniformLocation("uDegree");
      radiusLocation = getUniformLocation("uRadius");
      testLocation = getUniformLocation("uTest");
   }

   @Override
   public String getSimpleName() {
      return this.simpleName;
   }

   public final void setDegree(float f) {
      this.degree = f;
   }

   public final void setCenterX(int i) {
      this.centerX = i;
   }

   public final void setTest(boolean z) {
      this.test = z;
   }

   @Override
   public void setEnabled(boolean z) {
      this.enabled = z;
   }

   @Override
   public void onPreDraw() {
      // The parent onPreDraw is empty, so all uniform work happens below.
      super.onPreDraw();
      // The uWidth uniform is given the output width.
      GlFilterUtilsKt.setUniformInt$default(this, this.widthLocation, getWidth(), null, 4, null);
      GlFilterUtilsKt.setUniformInt$default(this, this.heightLocation, getOutputHeight(), null, 4, null);
      GLES31.glUniform1i(this.shapeLocation, this.shape);
      GlFilterUtilsKt.setUniformInt$default(this, this.centerXLocation, this.centerX, null, 4, null);
      // the vertical center is flipped against the output height
      GlFilterUtilsKt.setUniformInt$default(this, this.centerYLocation, getOutputHeight() - this.centerY, null, 4, null);
      // The angle is sent as 180 minus the stored degree, so a degree of 30 reaches the shader as
      // 150.
      GlFilterUtilsKt.setUniformFloat$default(this, this.degreeLocation, 180.0f - this.degree, null, 4, null);
      GlFilterUtilsKt.setUniformFloat$default(this, this.radiusLocation, this.radius, null, 4, null);
      // The boolean goes out as the int 1 or 0 through a direct GL call, as the shape value does
      // above.
      GLES31.glUniform1i(this.testLocation, this.test ? 1 : 0);
   }
}
