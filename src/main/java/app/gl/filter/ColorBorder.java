/*
 * Holds the settings for a shader pass that draws a colored border over a texture. The settings
 * are an RGBA color, a border width and four edge positions, each kept as a named uniform object.
 * onInit registers those uniforms and looks up the uWidth and uHeight locations, so it must run
 * before onPrepare. onPrepare then uploads the output size, the color and the edges each frame.
 * The edges come from the quad's corners after it is sized to the filter, so a quad passed to
 * setShader moves the border.
 */
package app.gl.filter;

import app.gl.geometry.Quad;

/**
 * colorBorder filter
 */
public final class ColorBorder extends ToggleFilter {
   public boolean enabled;
   public String className;
   public String displayName;
   public int widthLocation;
   public int heightLocation;
   public Filter.FloatUniform red;
   public Filter.FloatUniform green;
   public Filter.FloatUniform blue;
   public Filter.FloatUniform alpha;
   public Filter.IntUniform borderWidth;
   public Filter.IntUniform borderLeft;
   public Filter.IntUniform borderRight;
   public Filter.IntUniform borderTop;
   public Filter.IntUniform borderBottom;
   public Quad quad;
   /**
    * Stays -1 until setTextureId assigns a texture.
    */
   public int textureId = -1;

   public ColorBorder() {
      this.className = ColorBorder.class.getSimpleName();
      this.displayName = "ColorBorder";
      this.widthLocation = -1;
      this.heightLocation = -1;
      // Color channels start at 1.0, which is opaque white, and the border width and edges start
      // at 0. Every uniform is created here with location -1.
      this.red = new Filter.FloatUniform("uRed", -1, 1.0F);
      this.green = new Filter.FloatUniform("uGreen", -1, 1.0F);
      this.blue = new Filter.FloatUniform("uBlue", -1, 1.0F);
      this.alpha = new Filter.FloatUniform("uAlpha", -1, 1.0F);
      this.borderWidth = new Filter.IntUniform("uBorderWidth", -1, 0);
      this.borderLeft = new Filter.IntUniform("uBorderLeft", -1, 0);
      this.borderRight = new Filter.IntUniform("uBorderRight", -1, 0);
      this.borderTop = new Filter.IntUniform("uBorderTop", -1, 0);
      this.borderBottom = new Filter.IntUniform("uBorderBottom", -1, 0);
      // mask 15: all four corner points take their default values
      this.quad = new Quad(null, null, null, null, 15, null);
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   public final void setBorderWidth(int width) {
      this.borderWidth.setValue(width);
   }

   @Override
   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public String getDisplayName() {
      return this.displayName;
   }

   /** The border's alpha alone, and the texture it is drawn over, as a scene (app/render/layer/scene/ColorBorderStage) sets them. */
   public final void setAlpha(float value) {
      this.alpha.setValue(value);
   }

   public final void setTextureId(int textureId) {
      this.textureId = textureId;
   }

   /**
    * Unpacks a packed ARGB int into four channels from 0 to 1. For example, 0x80FF0000 gives alpha
    * 128/255 ≈ 0.50, red 1.0, and green and blue 0. The & 255 mask removes the sign bits that the
    * arithmetic shift carries in from a negative color.
    */
   public final void setColor(int color) {
      this.alpha.setValue((float)(color >> 24 & 255) / 255.0F);
      this.red.setValue((float)(color >> 16 & 255) / 255.0F);
      this.green.setValue((float)(color >> 8 & 255) / 255.0F);
      this.blue.setValue((float)(color >> 0 & 255) / 255.0F);
   }

   @Override
   public String getName() {
      return this.className;
   }

   @Override
   public Quad getQuad() {
      return this.quad;
   }

   @Override
   public void setShader(Quad quad) {
      this.quad = quad;
   }

   @Override
   public void onInit() {
      super.onInit();
      this.addUniform(this.red);
      this.addUniform(this.green);
      this.addUniform(this.blue);
      this.addUniform(this.alpha);
      this.addUniform(this.borderWidth);
      this.addUniform(this.borderLeft);
      this.addUniform(this.borderRight);
      this.addUniform(this.borderTop);
      this.addUniform(this.borderBottom);
      // These two are kept as raw locations rather than uniform objects and stay -1 until this
      // runs. onPrepare fills them from getWidth() and getHeight().
      this.widthLocation = this.getLocation("uWidth");
      this.heightLocation = this.getLocation("uHeight");
   }

   @Override
   public void onPrepare() {
      super.onPrepare();
      Filter.setIntUniform(this, this.widthLocation, this.getWidth(), null, 4, null);
      Filter.setIntUniform(this, this.heightLocation, this.getHeight(), null, 4, null);
      this.uploadFloat(this.red);
      this.uploadFloat(this.green);
      this.uploadFloat(this.blue);
      this.uploadFloat(this.alpha);
      // border edges are taken from the quad's corners, top and bottom measured from the top edge
      Quad bounds = this.getQuad().setSize(this.getWidth(), this.getHeight());
      this.borderLeft.setValue((int)bounds.getBottomLeft().getX());
      this.borderRight.setValue((int)bounds.getTopRight().getX());
      this.borderTop.setValue(this.getHeight() - (int)bounds.getTopLeft().getY());
      this.borderBottom.setValue(this.getHeight() - (int)bounds.getBottomLeft().getY());
      // borderWidth is sent as last set through setBorderWidth and is not recomputed here.
      this.uploadInt(this.borderWidth);
      this.uploadInt(this.borderLeft);
      this.uploadInt(this.borderRight);
      this.uploadInt(this.borderTop);
      this.uploadInt(this.borderBottom);
   }
}
