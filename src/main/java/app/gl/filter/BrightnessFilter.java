/*
 * Brightness stage that keeps one float and passes it to the shader's uBrightness uniform on every
 * draw. The value can be set at any time and takes effect on the next draw after onInit has looked
 * up the uniform.
 */
package app.gl.filter;

public class BrightnessFilter extends BaseFilter {
   public float brightness;
   public int brightnessLocation;
   public boolean enabled;
   public String simpleName;
   public String filterName;

   {
      String simpleName = BrightnessFilter.class.getSimpleName();
      this.simpleName = simpleName;
      this.filterName = "Brightness";
      // Stays -1 until onInit finds the real location.
      this.brightnessLocation = -1;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public String getFilterName() {
      return this.filterName;
   }

   /** The value under the layer stage's name. */
   public final void setIntensity(float value) {
      setBrightness(value);
   }

   public final void setBrightness(float f) {
      this.brightness = f;
   }

   @Override
   public void onInit() {
      super.onInit();
      brightnessLocation = getUniformLocation("uBrightness");
   }

   @Override
   public String getSimpleName() {
      return this.simpleName;
   }

   @Override
   public void setEnabled(boolean z) {
      this.enabled = z;
   }

   @Override
   public void onPreDraw() {
      super.onPreDraw();
      GlFilterUtilsKt.setUniformFloat$default(this, this.brightnessLocation, brightness, null, 4, null);
   }
}
