/*
 * Two-input blend filter that picks its blend shader by mode and scales the result by an opacity
 * sent as uIntensity. setBlendMode maps a BlendMode to a shader name, looks that name up in the
 * shader's availability map and passes the id found, or -2 when the name is missing, to
 * setTextureId. The effect is then active only while getShaderId() is positive. reset returns to
 * -2 and inactive. onInit must run before onPrepare, or the intensity location stays -1.
 */
package app.graphics.effects.blend;

import android.util.Log;

import app.gl.filter.Filter;

public final class BlendEffect extends BlendEffectBase {
   public String className;
   public String displayName;
   public float opacity;
   public int intensityLocation;

   public BlendEffect() {
      String name = BlendEffect.class.getSimpleName();
      this.className = name;
      this.displayName = "NormalBlend";
      BlendMode mode = BlendMode.Normal;
      // Opacity starts at full strength. setOpacity only stores a new value, and onPrepare uploads
      // it.
      this.opacity = 1.0F;
      this.intensityLocation = -1;
   }

   @Override
   public void reset() {
      this.setTextureId(-2);
      this.setActive(false);
   }

   public final void setOpacity(float opacity) {
      this.opacity = opacity;
   }

   @Override
   public String getDisplayName() {
      return this.displayName;
   }

   @Override
   public String getName() {
      return this.className;
   }

   @Override
   public void onInit() {
      super.onInit();
      this.intensityLocation = this.getLocation("uIntensity");
   }

   @Override
   public void onPrepare() {
      super.onPrepare();
      Filter.setFloatUniform(this, this.intensityLocation, this.opacity, null, 4, null);
   }

   public final void setBlendMode(BlendMode value) {
      String blendName = this.getBlendModeName(value);
      // A name absent from the map gives null, which falls back to -2. After that the effect is
      // active only if getShaderId() is above 0.
      Integer blendShaderId = (Integer)this.getShader().getAvailability().get(blendName);
      this.setTextureId(blendShaderId == null ? -2 : blendShaderId);
      this.setActive(this.getShaderId() > 0);
      // In debug mode this logs the mode, the chosen name and the shader id, marked ok only when
      // the id is above 0.
      if (this.isDebug()) {
         String shaderStatus = this.getShaderId() > 0 ? "ok" : "not ok";
         Log.w("jdoe", "jdoe PUGLAllInOneBlendNode mode=" + value + ", name=" + blendName + ", shader=" + this.getShaderId() + ", " + shaderStatus);
      }
   }

   /**
    * Dissolve and Hue map to NormalBlend, and None reaches NormalBlend through the default branch.
    * Every other mode maps to its own name plus Blend, so Multiply gives MultiplyBlend.
    */
   public final String getBlendModeName(BlendMode mode) {
      String name;
      switch (mode) {
         case Normal:
            name = "NormalBlend";
            break;
         case Dissolve:
            name = "NormalBlend";
            break;
         case Darken:
            name = "DarkenBlend";
            break;
         case Multiply:
            name = "MultiplyBlend";
            break;
         case ColorBurn:
            name = "ColorBurnBlend";
            break;
         case LinearBurn:
            name = "LinearBurnBlend";
            break;
         case DarkerColor:
            name = "DarkerColorBlend";
            break;
         case Lighten:
            name = "LightenBlend";
            break;
         case Screen:
            name = "ScreenBlend";
            break;
         case ColorDodge:
            name = "ColorDodgeBlend";
            break;
         case LinearDodge:
            name = "LinearDodgeBlend";
            break;
         case LighterColor:
            name = "LighterColorBlend";
            break;
         case Overlay:
            name = "OverlayBlend";
            break;
         case SoftLight:
            name = "SoftLightBlend";
            break;
         case HardLight:
            name = "HardLightBlend";
            break;
         case VividLight:
            name = "VividLightBlend";
            break;
         case LinearLight:
            name = "LinearLightBlend";
            break;
         case PinLight:
            name = "PinLightBlend";
            break;
         case HardMix:
            name = "HardMixBlend";
            break;
         case Difference:
            name = "DifferenceBlend";
            break;
         case Exclusion:
            name = "ExclusionBlend";
            break;
         case Subtract:
            name = "SubtractBlend";
            break;
         case Divide:
            name = "DivideBlend";
            break;
         case Hue:
            name = "NormalBlend";
            break;
         case Saturation:
            name = "SaturationBlend";
            break;
         case Color:
            name = "ColorBlend";
            break;
         case Luminosity:
            name = "LuminosityBlend";
            break;
         default:
            name = "NormalBlend";
      }

      return name;
   }
}
